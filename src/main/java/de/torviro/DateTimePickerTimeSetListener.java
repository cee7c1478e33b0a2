/*
 * Receives the hour and minute chosen in a TimePickerDialog and forwards them to the B4A sub named
 * from the picker's event name plus "_ontimeset", logging whether that sub was found.
 */
package de.torviro;

import anywheresoftware.b4a.BA;

import mirko.android.datetimepicker.time.TimePickerDialog;

class DateTimePickerTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final DateTimePicker picker;
    final BA ba;

    DateTimePickerTimeSetListener(DateTimePicker picker, BA ba) {
        this.picker = picker;
        this.ba = ba;
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        if (ba.subExists(picker.eventName + "_ontimeset")) {
            BA.Log("lib:Raising.. " + picker.eventName + "_ontimeset()");
            // The event goes through raiseEventFromDifferentThread with ba.context as the sender,
            // and hour and minute are passed as the two event arguments.
            ba.raiseEventFromDifferentThread(ba.context, null, 0, picker.eventName + "_ontimeset", true, new Object[]{hour, minute});
        } else {
            BA.Log("lib: NOTFOUND '" + picker.eventName + "_ontimeset");
        }
    }

}
