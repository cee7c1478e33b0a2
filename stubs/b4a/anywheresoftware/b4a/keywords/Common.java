/*
 * Stand-in for the B4A runtime's keywords (written from their callers). Modules reach them through a
 * field __c that is always null, so every member is static.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class Common {
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final File File = null;
	public static final Bit Bit = null;
	public static final Gravity Gravity = null;
	public static final Colors Colors = null;
	public static final TypefaceWrapper Typeface = null;

	public interface DesignerCustomView {
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);

		void _initialize(BA ba, Object activityClass, String eventName);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static char Chr(int unicodeValue) {
		return (char) unicodeValue;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.dismiss(false);
		// The dialog is shown and this returns at once, unlike B4A's Msgbox, which blocks the
		// calling code until the user closes the box.
		Msgbox.visible = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		// Only a Class works here, so an activity name string or an Intent fails this cast, though
		// B4A's StartActivity accepts both.
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	public static void LogImpl(String logId, String message, int color) {
		BA.Log(message);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
		Bitmap bitmap = BitmapFactory.decodeFile(anywheresoftware.b4a.objects.streams.File.Combine(dir, fileName));
		if (bitmap == null)
			throw new RuntimeException("Error loading bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
		wrapper.setObject(bitmap);
		return wrapper;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The next event of that name from that sender resumes rsub in place of the event's sub. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		BA.waitFors.add(new Object[]{event.toLowerCase(BA.cul), senderFilter, rsub});
	}
}
