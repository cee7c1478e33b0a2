/* Stand-in for the B4A runtime (written from its callers): a panel, which places its children by bounds. */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		setObject(new BALayout(ba.context));
		innerInitialize(ba, eventName, true);
	}

	/** Also raises eventName_touch(action, x, y), with the panel as sender. */
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (keepOldObject && ba.subExists(eventName + "_touch")) {
			getObject().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ba.raiseEvent(v, eventName + "_touch", event.getAction(), event.getX(), event.getY());
					return true;
				}
			});
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** A null bitmap removes the background. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
