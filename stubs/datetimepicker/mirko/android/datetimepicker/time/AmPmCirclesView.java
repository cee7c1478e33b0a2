/* Stand-in for the datetimepicker library (written from its callers): a placeholder view, one solid circle. */
package mirko.android.datetimepicker.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class AmPmCirclesView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AmPmCirclesView(Context context) {
		super(context);
		paint.setColor(0xFF1193E9);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
	}
}
