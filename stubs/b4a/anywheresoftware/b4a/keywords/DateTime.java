/* Stand-in for the B4A runtime (written from its callers): date and time keywords. */
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	/** MM/dd/yyyy */
	public static String Date(long ticks) {
		return new SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(new Date(ticks));
	}

	/** HH:mm:ss */
	public static String Time(long ticks) {
		return new SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(new Date(ticks));
	}
}
