/* Stand-in for the B4A runtime (written from its callers): the device's screen. */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	private final DisplayMetrics metrics;

	LayoutValues(DisplayMetrics metrics) {
		this.metrics = metrics;
	}

	/** The screen's diagonal in inches (160 dips an inch). */
	public double getApproximateScreenSize() {
		return Math.hypot(metrics.widthPixels, metrics.heightPixels) / metrics.density / 160;
	}
}
