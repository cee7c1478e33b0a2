/* Stand-in for the datetimepicker library (written from its callers): a placeholder view, one solid square. */
package mirko.android.datetimepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DayPickerView extends View {
	private final Paint paint = new Paint();

	public DayPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF2E7D32);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float side = Math.min(getWidth(), getHeight());
		canvas.drawRect(0, 0, side, side, paint);
	}
}
