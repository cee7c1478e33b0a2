/*
 * Writes timestamped text lines to a named file in the app's default external safe directory, and
 * can delete that file. Initialize must be called first: it sets up the runtime context, resets
 * the globals, then stores the file name and append flag. Each record call opens, writes one line
 * and closes the file.
 */
package b4a.Log;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.streams.File;

public class savelog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _x_filelog = "";
    public anywheresoftware.b4a.objects.RuntimePermissions _x_rp = null;
    public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _x_writer = null;
    public boolean _x_append = false;

/**
 * Builds the runtime context only on first call; the static sub table is loaded once and shared by
 * all instances.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.Log.savelog");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals sub is invoked reflectively, otherwise through the event system
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4a.Log.savelog.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
	public String _about() throws Exception{
return "By Author /Donations -> donate.example/author";
	}
public String  _class_globals() throws Exception{
_x_filelog = "";
_x_rp = new RuntimePermissions();
_x_writer = new File.TextWriterWrapper();
_x_append = false;
return "";
	}
public String  _clearlog() throws Exception{
// A missing file makes this a no-op.
if (File.Exists(_x_rp.GetSafeDirDefaultExternal(""),_x_filelog)) { 
File.Delete(_x_rp.GetSafeDirDefaultExternal(""),_x_filelog);
 };
return "";
	}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _filelog,boolean _append) throws Exception{
innerInitialize(_ba);
// These assignments must follow innerInitialize, because class_globals resets the name and append
// flag.
_x_filelog = _filelog;
_x_append = _append;
return "";
	}
public String  _record(String _text) throws Exception{
// The append flag from initialize decides whether earlier lines are kept or replaced.
_x_writer.Initialize(File.OpenOutput(_x_rp.GetSafeDirDefaultExternal(""),_x_filelog,_x_append).getObject());
// Produces a line of the form "date time: text".
_x_writer.WriteLine(DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow()) + ": " + _text);
_x_writer.Close();
return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
