/* Stand-in for the SimpleArcLoader library (written from its callers): how the loader's arc looks. */
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {
	final int color;
	final float sweepAngle;

	public ArcConfiguration(Context context) {
		this.color = 0xFF1193E9;
		this.sweepAngle = 270;
	}
}
