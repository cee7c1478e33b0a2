/*
 * Checks the de.torviro widgets. DateTimePicker dialogs must deliver the chosen date and time to a
 * class module's subs, and missing subs must be handled. View wrappers must take their bounds from
 * a parent or from a designer base. AmPmCirclesViewWrapper must draw three circles for the
 * settings it is given.
 */
package de.torviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.DatePicker;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class torviroTest {
	private BA activityBA;
	private BA moduleBA;
	private BALayout layout;

	/** A class module with the picker's event subs. */
	public static class Module extends B4AClass.ImplB4AClass {
		/**
		 * Each event sub appends one line, so the list records both the order and the values.
		 */
		final ArrayList<String> events = new ArrayList<>();

		/**
		 * The name is built from the event prefix "dtp" and the event name in lower case, which
		 * lets the module's BA find it.
		 */
		public void _dtp_ondateset(int year, int month, int day) {
			events.add("date " + year + " " + month + " " + day);
		}

		public void _dtp_ontimeset(int hour, int minute) {
			events.add("time " + hour + " " + minute);
		}
	}

	@Before
	public void activity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new BALayout(activity);
		activity.setContentView(layout);
		activityBA = new BA(activity, layout, null, "test", "test");
	}

	private DateTimePicker picker(Object module) {
		// The module gets its own BA under the activity's BA, and loadHtSubs lets that BA find the
		// module's _dtp_ subs.
		moduleBA = new BA(activityBA, module, null, "module");
		moduleBA.loadHtSubs(module.getClass());
		DateTimePicker picker = new DateTimePicker();
		picker.Initialize(moduleBA, "dtp");
		return picker;
	}

	/** Shows the dialog, sets 2030-05-06 or 21:45 and presses OK; answers the date that it first showed. */
	private String set(Runnable show) {
		show.run();
		// Idling the main looper lets the dialog be shown before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		String shown = "";
		if (dialog instanceof DatePickerDialog) {
			DatePicker date = ((DatePickerDialog) dialog).getDatePicker();
			// Read before updateDate, so it reports the date the dialog opened with.
			shown = date.getYear() + " " + date.getMonth() + " " + date.getDayOfMonth();
			((DatePickerDialog) dialog).updateDate(2030, 4, 6);
		} else {
			((TimePickerDialog) dialog).updateTime(21, 45);
		}
		// Pressing OK and then idling again delivers the event to the module before the caller
		// checks it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	@Test
	public void dateAndTimeReachTheModule() {
		Module module = new Module();
		DateTimePicker picker = picker(module);
		Calendar today = Calendar.getInstance();
		String shown = set(() -> picker.DatePicker(moduleBA, "dtp"));
		// DatePicker and Calendar both count months from 0, so both sides agree without
		// adjustment.
		assertEquals(today.get(Calendar.YEAR) + " " + today.get(Calendar.MONTH) + " " + today.get(Calendar.DAY_OF_MONTH), shown);
		// Month 4 is passed through unchanged; it is the 0-based value for May.
		assertEquals("[date 2030 4 6]", module.events.toString());
		set(() -> picker.TimePicker(moduleBA, "dtp"));
		assertEquals("[date 2030 4 6, time 21 45]", module.events.toString());
	}

	@Test
	public void withoutTheSubsTheDateIsDroppedAndTheTimeLogged() {
		// An empty module has neither sub.
		DateTimePicker picker = picker(new B4AClass.ImplB4AClass() {
		});
		ShadowLog.clear();
		set(() -> picker.DatePicker(moduleBA, "dtp"));
		// A missing date sub is dropped without any B4A log line.
		assertTrue(ShadowLog.getLogsForTag("B4A").isEmpty());
		set(() -> picker.TimePicker(moduleBA, "dtp"));
		assertEquals("lib: NOTFOUND 'dtp_ontimeset", ShadowLog.getLogsForTag("B4A").get(0).msg);
	}

	private static String bounds(ViewWrapper<?> view) {
		return view.getLeft() + " " + view.getTop() + " " + view.getWidth() + " " + view.getHeight();
	}

	@Test
	public void viewWrappersTakeTheirBoundsInTheParent() {
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(activityBA, "");
		layout.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, 300, 300));
		AmPmCirclesViewWrapper circles = new AmPmCirclesViewWrapper();
		circles.Initialize(activityBA, "circles", true, false, false, 0, false);
		// AddToParent places the view inside the panel at the given left, top, width and height.
		circles.AddToParent(panel.getObject(), 1, 2, 30, 40);
		assertSame(panel.getObject(), circles.getObject().getParent());
		assertEquals("1 2 30 40", bounds(circles));
		// Moving the view keeps its width and height.
		circles.setLeft(7);
		circles.setTop(8);
		assertEquals("7 8 30 40", bounds(circles));

		PanelWrapper base = new PanelWrapper();
		base.Initialize(activityBA, "");
		panel.AddView(base.getObject(), 10, 20, 50, 60);
		DayPickerViewWrapper days = new DayPickerViewWrapper();
		days.Initialize(activityBA, "days");
		// The base panel is removed, and the day picker takes over both its parent and its bounds.
		days.DesignerCreateView(base, null, null);
		assertNull(base.getObject().getParent());
		assertSame(panel.getObject(), days.getObject().getParent());
		assertEquals("10 20 50 60", bounds(days));
		days.setLeft(3);
		days.setTop(4);
		assertEquals("3 4 50 60", bounds(days));
	}

	@Test
	public void theCirclesViewDrawsTheSelectionItIsGiven() {
		AmPmCirclesViewWrapper circles = new AmPmCirclesViewWrapper();
		circles.Initialize(activityBA, "circles", false, true, false, 90, true);
		circles.AddToParent(layout, 0, 0, 100, 100);
		// Laying the view out at 100 by 100 puts its centre at 50, 50.
		circles.getObject().layout(0, 0, 100, 100);
		Canvas canvas = new Canvas();
		circles.getObject().draw(canvas);
		// Outer circle, inner circle, then the dot at 90 degrees on the inner ring.
		ShadowCanvas shadow = shadowOf(canvas);
		assertEquals(3, shadow.getCirclePaintHistoryCount());
		// The dot sits 12.5 px to the right of the centre and level with it, because at 90 degrees
		// the whole offset lies on x.
		assertEquals(62.5f, shadow.getDrawnCircle(2).centerX, 0.01f);
		assertEquals(50f, shadow.getDrawnCircle(2).centerY, 0.01f);
	}
}
