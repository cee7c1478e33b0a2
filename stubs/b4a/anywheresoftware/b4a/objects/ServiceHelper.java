/* Stand-in for the B4A runtime (written from its callers): the starter service, which this program has not. */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** With no starter service to wait for, the activity goes on at once (true). */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean isService) {
			return true;
		}
	}
}
