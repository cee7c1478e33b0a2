/* Stand-in for the B4A runtime (written from its callers): the base of the view wrappers. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Makes the view, then calls innerInitialize with keepOldObject true. */
	public abstract void _initialize(BA ba, Object activityClass, String eventName);

	/** Without keepOldObject the view is made by _initialize; then the view raises eventName_click. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			_initialize(ba, null, eventName);
			return;
		}
		this.ba = ba;
		if (ba.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
	}

	private BALayout.LayoutParams layoutParams() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return layoutParams().left;
	}

	public void setLeft(int left) {
		layoutParams().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return layoutParams().top;
	}

	public void setTop(int top) {
		layoutParams().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return layoutParams().width;
	}

	public void setWidth(int width) {
		layoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return layoutParams().height;
	}

	public void setHeight(int height) {
		layoutParams().height = height;
		getObject().requestLayout();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		parent.removeView(getObject());
		parent.addView(getObject(), 0, lp);
	}

	/** The new bounds hold at once; the view slides to them over the given time. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		TranslateAnimation animation = new TranslateAnimation(getLeft() - left, 0, getTop() - top, 0);
		animation.setDuration(duration);
		// Width and height take their new values at once and only the position slides, unlike
		// B4A's SetLayoutAnimated, which animates the size as well.
		BALayout.LayoutParams lp = layoutParams();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
		getObject().startAnimation(animation);
	}
}
