/* Stand-in for the B4A runtime (written from its callers): helpers for custom views made by the designer. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
	/** The view takes the base panel's place and bounds in the base's parent. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		ViewGroup parent = (ViewGroup) base.getObject().getParent();
		int index = parent.indexOfChild(base.getObject());
		ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
		parent.removeView(base.getObject());
		parent.addView(view, index, lp);
	}
}
