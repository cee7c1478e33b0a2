/*
 * Opens date and time picker dialogs from a B4A activity and passes the chosen values back as B4A
 * events. Initialize stores the event name in lowercase and keeps the BA. DatePicker and
 * TimePicker each build a dialog that starts on the calendar values captured when this object was
 * created, and then add it through a fragment transaction. A chosen date raises the "_ondateset"
 * event and a chosen time raises the "_ontimeset" event, but only if the matching sub exists.
 */
package de.torviro;

import android.app.FragmentTransaction;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

import mirko.android.datetimepicker.date.DatePickerDialog;
import mirko.android.datetimepicker.time.TimePickerDialog;

@BA.Version(1.0f)
@BA.ShortName("DateTimePicker")
@BA.ActivityObject
public class DateTimePicker {
    /**
     * This field has package access so DateTimePickerTimeSetListener can read it when it builds
     * the event name.
     */
    String eventName;
    private BA ba;
    /**
     * The Calendar is read once at construction and never updated here, so the dialogs open on
     * that moment rather than on the time they are shown.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private int hourOfDay = mCalendar.get(Calendar.HOUR_OF_DAY);
    private int minute = mCalendar.get(Calendar.MINUTE);
    private int day = mCalendar.get(Calendar.DAY_OF_MONTH);
    private int month = mCalendar.get(Calendar.MONTH);
    private int year = mCalendar.get(Calendar.YEAR);

    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @BA.Hide
    public void _initialize(BA ba, Object vw, String eventName) {
        // The name is lowercased so that the appended "_ondateset" and "_ontimeset" suffixes give
        // lowercase sub names to check with subExists.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
    }

    public void DatePicker(final BA ba, String eventName) {
        DatePickerDialog date = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                // The event is raised only if the B4A sub exists; if it does not, the chosen date
                // is dropped with no error.
                if (ba.subExists(DateTimePicker.this.eventName + "_ondateset")) {
                    // The callback values are passed in this order: year, monthOfYear, dayOfMonth.
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, DateTimePicker.this.eventName + "_ondateset", true, new Object[]{year, monthOfYear, dayOfMonth});
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // The dialog is attached with a fragment transaction on the activity's FragmentManager, so
        // ba.activity must be set.
        FragmentTransaction pickerTransaction = ba.activity.getFragmentManager().beginTransaction();
        pickerTransaction.remove(date);
        pickerTransaction.add(date.getId(), date);
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, where commit would throw an IllegalStateException.
        pickerTransaction.commitAllowingStateLoss();
    }

    public void TimePicker(final BA ba, String eventName) {
        // The final argument true opens the time dialog in 24-hour mode, and the listener forwards
        // the chosen hour and minute through the same BA.
        TimePickerDialog time = TimePickerDialog.newInstance(new DateTimePickerTimeSetListener(this, ba), mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);

        FragmentTransaction pickerTransaction = ba.activity.getFragmentManager().beginTransaction();
        pickerTransaction.remove(time);
        pickerTransaction.add(time.getId(), time);
        pickerTransaction.commitAllowingStateLoss();
    }

    @BA.Hide
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    @BA.Hide
    private static String to12Hour(int c) {
        // 0 becomes "12", 13 to 23 lose 12 (for example 15 gives "3"), and 1 to 12 are returned
        // unchanged.
        if (c == 12)
            return String.valueOf(c);
        else if (c == 0)
            return String.valueOf(c + 12);
        else if (c > 12)
            return String.valueOf(c - 12);
        else
            return String.valueOf(c);
    }

    @BA.Hide
    private static String amPmSuffix(int c) {
        // The leading space lets the suffix be appended directly to the hour text; 12 through 23
        // give " PM", and 0 through 11 give " AM".
        if (c == 12)
            return " PM";
        else if (c == 0)
            return " AM";
        else if (c > 12)
            return " PM";
        else
            return " AM";
    }

}
