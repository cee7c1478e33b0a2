/* Stand-in for the B4A runtime (written from its callers): folders the app may use without a permission. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.File;

public class RuntimePermissions {
	/** The app's external files folder, or a subfolder of it. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		File dir = new File(BA.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
