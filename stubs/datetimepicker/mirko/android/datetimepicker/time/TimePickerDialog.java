/* Stand-in for the datetimepicker library (written from its callers): a time dialog that hands on to Android's own. */
package mirko.android.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {
	/**
	 * These fields are not saved to a bundle, so a dialog recreated after rotation has no listener
	 * and shows 00:00, unlike the library's, which restores them.
	 */
	private OnTimeSetListener listener;
	private int hour, minute;
	private boolean is24Hour;

	public interface OnTimeSetListener {
		void onTimeSet(int hourOfDay, int minute);
	}

	public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
		TimePickerDialog dialog = new TimePickerDialog();
		dialog.listener = listener;
		dialog.hour = hourOfDay;
		dialog.minute = minute;
		dialog.is24Hour = is24HourMode;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new android.app.TimePickerDialog(getActivity(), new android.app.TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				if (listener != null)
					listener.onTimeSet(hourOfDay, minute);
			}
		}, hour, minute, is24Hour);
	}
}
