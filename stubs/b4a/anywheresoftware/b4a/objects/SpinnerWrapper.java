/*
 * Stand-in for the B4A runtime (written from its callers): a spinner of strings. It raises
 * eventName_itemclick(position, value) when the user picks an item, never when items are added or cleared.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ColoredAdapter adapter;
	/** The position that adding or clearing items leaves selected; a selection elsewhere is the user's. */
	private int expected = AdapterView.INVALID_POSITION;

	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		setObject(new Spinner(ba.context));
		innerInitialize(ba, eventName, true);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (!keepOldObject)
			return;
		adapter = new ColoredAdapter(getObject());
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == expected)
					return;
				expected = position;
				if (ba.subExists(eventName + "_itemclick"))
					ba.raiseEvent(parent, eventName + "_itemclick", position, adapter.getItem(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				expected = AdapterView.INVALID_POSITION;
			}
		});
	}

	public void Add(String item) {
		if (adapter.isEmpty())
			expected = 0;
		adapter.add(item);
	}

	public void Clear() {
		adapter.clear();
		expected = AdapterView.INVALID_POSITION;
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}

	public void setTextColor(int color) {
		adapter.textColor = color;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		adapter.dropdownTextColor = color;
		adapter.notifyDataSetChanged();
	}

	private static class ColoredAdapter extends ArrayAdapter<String> {
		int textColor = 0xFF000000;
		int dropdownTextColor = 0xFF000000;

		ColoredAdapter(Spinner spinner) {
			super(spinner.getContext(), android.R.layout.simple_spinner_item);
			setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) super.getView(position, convertView, parent);
			view.setTextColor(textColor);
			return view;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) super.getDropDownView(position, convertView, parent);
			view.setTextColor(dropdownTextColor);
			return view;
		}
	}
}
