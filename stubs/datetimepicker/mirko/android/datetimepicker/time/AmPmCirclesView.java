/*
 * Stand-in for the datetimepicker library (written from its callers): a placeholder view, one solid
 * circle, with an inner circle when asked for and a dot for the selection (0 degrees at the top).
 */
package mirko.android.datetimepicker.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class AmPmCirclesView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean is24HourMode;
	private boolean hasInnerCircle;
	private boolean disappearsOut;
	private int selectionDegrees;
	private boolean isInnerCircle;

	public AmPmCirclesView(Context context) {
		super(context);
	}

	public void initialize(boolean is24HourMode, boolean hasInnerCircle, boolean disappearsOut, int selectionDegrees, boolean isInnerCircle) {
		this.is24HourMode = is24HourMode;
		this.hasInnerCircle = hasInnerCircle;
		this.disappearsOut = disappearsOut;
		this.selectionDegrees = selectionDegrees;
		this.isInnerCircle = isInnerCircle;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y);
		// 24-hour mode has its own colour; the inner circle is a second, lighter one.
		paint.setColor(is24HourMode ? 0xFF2E7D32 : 0xFF1193E9);
		canvas.drawCircle(x, y, r, paint);
		if (hasInnerCircle) {
			paint.setColor(0xFF90CAF9);
			canvas.drawCircle(x, y, r / 2, paint);
		}
		// The dot sits halfway across the ring it selects; a selection that disappears out is faint.
		float d = hasInnerCircle && isInnerCircle ? r / 4 : r * 3 / 4;
		double a = Math.toRadians(selectionDegrees);
		paint.setColor(disappearsOut ? 0x80FFFFFF : 0xFFFFFFFF);
		canvas.drawCircle(x + (float) (d * Math.sin(a)), y - (float) (d * Math.cos(a)), r / 8, paint);
	}
}
