/*
 * Wraps a DayPickerView for B4A, so it can be built from code or from the designer and placed at
 * absolute pixel coordinates. _initialize stores the lowercased event name and the BA, then
 * creates the view with a null attribute set. AddToParent and DesignerCreateView attach the view
 * with BALayout layout parameters, and the Left and Top accessors read and change those parameters
 * directly. Static helpers format hour and minute numbers as text.
 */
package de.torviro;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Calendar;

import mirko.android.datetimepicker.date.DayPickerView;

@BA.ShortName("RadialTimePicker")
public class DayPickerViewWrapper extends ViewWrapper<DayPickerView> implements Common.DesignerCustomView {

    private String eventName;
    private BA ba;
    private final Calendar mCalendar = Calendar.getInstance();
    private int hourOfDay = mCalendar.get(Calendar.HOUR_OF_DAY);
    private int minute = mCalendar.get(Calendar.MINUTE);
    private int day = mCalendar.get(Calendar.DAY_OF_MONTH);
    private int month = mCalendar.get(Calendar.MONTH);
    private int year = mCalendar.get(Calendar.YEAR);


    @Override
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }


    @BA.Hide
    @Override
    public void _initialize(BA ba, Object vw, String eventName) {
        // The name is lowercased with B4A's culture so it matches B4A sub names in lowercase.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // The view is built as an anonymous subclass with an empty body, with no attribute set, so
        // it gets no XML attributes.
        setObject(new DayPickerView(ba.context, null) {

        });
    }

    public void AddToParent(ViewGroup parent, @BA.Pixel int Left, @BA.Pixel int Top, @BA.Pixel int Width, @BA.Pixel int Height) {
        parent.addView(getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The new view takes the designer base panel's position and size inside that panel's
        // parent, and the placeholder panel is then removed, so the view ends up in its place.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        // This cast only works after the view was added through AddToParent, which gives it
        // BALayout.LayoutParams; the view must also already have a parent for requestLayout to be
        // reached.
        BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
        lp.left = left;
        // Changing the params field does not move the view by itself, so the parent is asked to
        // lay out again.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        // Returns the stored layout value rather than the measured position, so it already
        // reflects a setLeft made before the next layout pass.
        BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
        return lp.left;
    }

    @Override
    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
        lp.top = top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
        return lp.top;
    }

    /**
     * Pads to two digits: 5 gives "05", while 10 and higher stay unchanged.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * 0 gives "12", 12 stays "12", 13 to 23 lose 12 (for example 18 gives "6"), and 1 to 11 are
     * returned unchanged.
     */
    private static String to12Hour(int c) {
        if (c == 12)
            return String.valueOf(c);
        else if (c == 0)
            return String.valueOf(c + 12);
        else if (c > 12)
            return String.valueOf(c - 12);
        else
            return String.valueOf(c);
    }

    /**
     * Returns " AM" for 0 through 11 and " PM" for 12 through 23, with a leading space so it can
     * be appended to the hour text.
     */
    private static String amPmSuffix(int c) {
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
