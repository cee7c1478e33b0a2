/* Stand-in for the datetimepicker library (written from its callers): a date dialog that hands on to Android's own. */
package mirko.android.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment {
	/**
	 * These fields live only in this object and are not saved to a bundle, so a dialog recreated
	 * after rotation has no listener and a zero date, unlike the library's.
	 */
	private OnDateSetListener listener;
	private int year, month, day;

	public interface OnDateSetListener {
		void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
	}

	public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
		DatePickerDialog dialog = new DatePickerDialog();
		dialog.listener = listener;
		dialog.year = year;
		dialog.month = monthOfYear;
		dialog.day = dayOfMonth;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				if (listener != null)
					listener.onDateSet(DatePickerDialog.this, year, month, dayOfMonth);
			}
		}, year, month, day);
	}
}
