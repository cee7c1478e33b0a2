/* Stand-in for the B4A runtime (written from its callers): the activity, whose panel is its BALayout. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName, true);
	}

	public void LoadLayout(String layoutName, BA ba) {
		LayoutBuilder.LoadLayout(layoutName, ba, getObject());
	}

	public void Finish() {
		ba.activity.finish();
	}
}
