/*
 * Keeps a reference to a DateTimePicker and implements the date-set callback with an empty body,
 * so a date chosen through it raises nothing.
 */
package de.torviro;

import mirko.android.datetimepicker.date.DatePickerDialog;

class DateTimePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DateTimePicker picker;

    DateTimePickerDateSetListener(DateTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    }
}
