/*
 * Wraps an AmPmCirclesView for B4A so it can be built from code or from the designer and placed at
 * absolute pixel coordinates. Initialize records the display options and then calls _initialize,
 * which creates the view and passes those options to it, so the options must be recorded before
 * the view exists. AddToParent and DesignerCreateView attach the view with BALayout layout
 * parameters, and the Left and Top accessors read and change those parameters directly. Static
 * helpers format hour and minute numbers as text.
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

import mirko.android.datetimepicker.time.AmPmCirclesView;

@BA.ShortName("AmPmCirclesView")
public class AmPmCirclesViewWrapper extends ViewWrapper<AmPmCirclesView> implements Common.DesignerCustomView {

    private String eventName;
    private BA ba;
    private final Calendar mCalendar = Calendar.getInstance();
    private int hourOfDay = mCalendar.get(Calendar.HOUR_OF_DAY);
    private int minute = mCalendar.get(Calendar.MINUTE);
    private int day = mCalendar.get(Calendar.DAY_OF_MONTH);
    private int month = mCalendar.get(Calendar.MONTH);
    private int year = mCalendar.get(Calendar.YEAR);
    /**
     * These five options are passed to the view only once, inside _initialize, so changing them
     * later has no effect on a view that already exists.
     */
    private int mselectionDegrees;
    private boolean mdisappearsOut;
    private boolean mhasInnerCircle;
    private boolean mis24HourMode;
    private boolean misInnerCircle;

    /**
     * The five flags are stored on the wrapper before _initialize creates the view and applies them.
     */
    public void Initialize(BA ba, String eventName,boolean mIs24HourMode,boolean mHasInnerCircle,boolean mDisappearsOut,int mSelectionDegrees,boolean mIsInnerCircle) {
        this.mselectionDegrees = mSelectionDegrees;
        this.mdisappearsOut = mDisappearsOut;
        this.mhasInnerCircle= mHasInnerCircle;
        this.mis24HourMode=mIs24HourMode;
        this.misInnerCircle=mIsInnerCircle;
        // No existing view object is passed in; _initialize always builds a new AmPmCirclesView.
        _initialize(ba, null, eventName);
    }


    @BA.Hide
    @Override
    public void _initialize(BA ba, Object vw, String eventName) {
        // The name is lowercased with B4A's culture so it matches B4A sub names in lowercase.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // setObject must run first, because getObject on the next line returns the view stored
        // here.
        setObject(new AmPmCirclesView(ba.context));
        getObject().initialize(mis24HourMode, mhasInnerCircle, mdisappearsOut, mselectionDegrees, misInnerCircle);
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
        // Returns the stored layout value, not the view's measured position, so it reflects a
        // change made by setLeft before any layout pass has run.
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
     * Pads to two digits: 7 gives "07", while 10 and higher stay unchanged, for example 45 gives
     * "45".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Maps a 24-hour value onto the 12-hour face: 0 gives "12", 12 stays "12", 13 gives "1", and 9
     * gives "9".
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
     * The suffix starts with a space so it can be appended directly to the hour text; 0 through 11
     * give " AM" and 12 through 23 give " PM".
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
