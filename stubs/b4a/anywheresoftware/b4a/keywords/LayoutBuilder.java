/*
 * Stand-in for the B4A runtime (written from its callers): loads a layout from res/layout and binds its
 * views to the module, and scales views for the designer scripts.
 */
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/**
	 * "Name-T" is res/layout/name_t.xml. Each view whose tag is a name is bound to the module's field
	 * _name (lower case) and raises its events in the module.
	 */
	public static void LoadLayout(String name, BA ba, ViewGroup parent) {
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul).replace('-', '_'), "layout", ba.context.getPackageName());
		View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
		parent.addView(root, new BALayout.LayoutParams(0, 0, parent.getWidth(), parent.getHeight()));
		bind(root, ba, ba.eventsTarget != null ? ba.eventsTarget : ba.activity);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(View view, BA ba, Object module) {
		if (view.getTag() instanceof String) {
			String name = ((String) view.getTag()).toLowerCase(BA.cul);
			try {
				Field f = module.getClass().getField("_" + name);
				ViewWrapper vw = (ViewWrapper) f.get(module);
				if (vw == null) {
					vw = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
					f.set(module, vw);
				}
				vw.setObject(view);
				vw.innerInitialize(ba, name, true);
			} catch (NoSuchFieldException e) {
				// a view that the module does not declare
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, module);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Auto-scale against the 320x480 variant: scale = 1 + rate * (screen size / variant size - 1); each
	 * view's bounds and text size are multiplied by it.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			double screen = new LayoutValues(view.getResources().getDisplayMetrics()).getApproximateScreenSize();
			double scale = 1 + scaleRate * (screen * 160 / Math.hypot(320, 480) - 1);
			v.vw.setLeft((int) Math.round(v.vw.getLeft() * scale));
			v.vw.setTop((int) Math.round(v.vw.getTop() * scale));
			v.vw.setWidth((int) Math.round(v.vw.getWidth() * scale));
			v.vw.setHeight((int) Math.round(v.vw.getHeight() * scale));
			if (view instanceof TextView)
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * scale));
		}
	}
}
