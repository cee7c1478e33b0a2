/* Stand-in for the B4A runtime (written from its callers): a button. */
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		setObject(new Button(ba.context));
		innerInitialize(ba, eventName, true);
	}
}
