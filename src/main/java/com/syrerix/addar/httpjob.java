/*
 * Runs one HTTP request on a background thread and reports back on the main thread. Call
 * _initialize first, then _download or _poststring. The worker thread writes _success and
 * _response and then posts _complete, which raises jobdone in the target. _getstring, _getbitmap
 * and _release use _response after that event.
 */
package com.syrerix.addar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request, run off the main thread. When it ends, JobDone(job) is raised on the main thread
 * in the target module: a class instance, or an activity given by its getObject() class.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * When this system property is set (for example "http://127.0.0.1:8080"), it takes the place of
     * the scheme and host of every URL.
     */
    public static final String SERVER_PROPERTY = "httpjob.server";
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, so calling _initialize again keeps it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syrerix.addar.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which resets every field, so _initialize has to store
        // the name and target after this call and not before it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syrerix.addar.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public Object _target = null;
public byte[] _response = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = __c.False;
_target = new Object();
_response = null;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent as UTF-8 bytes, and a non-null body makes _execute post instead of GET.
_execute(_link,_text.getBytes("UTF8"));
return "";
}
public String  _download(String _link) throws Exception{
_execute(_link,null);
return "";
}
public String  _getstring() throws Exception{
return new String(_response,"UTF8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_response,0,_response.length));
return _bmp;
}
public String  _release() throws Exception{
_response = null;
return "";
}
/**
 * Posts data (GET when data is null) on another thread, keeps the reply and raises JobDone.
 */
private void _execute(final String _link,final byte[] _data) throws Exception{
final java.net.URL url = new java.net.URL(System.getProperty(SERVER_PROPERTY) == null ? _link : System.getProperty(SERVER_PROPERTY) + new java.net.URL(_link).getFile());
new Thread(new Runnable() {
@Override
public void run() {
try {
java.net.HttpURLConnection con = (java.net.HttpURLConnection) url.openConnection();
if (_data != null) {
con.setDoOutput(true);
con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
con.getOutputStream().write(_data);
}
// Codes below 300 count as success. A 404 sets false, and its body is then read from the error
// stream.
_success = con.getResponseCode() < 300;
java.io.InputStream in = _success ? con.getInputStream() : con.getErrorStream();
_response = in == null ? new byte[0] : in.readAllBytes();
} catch (Exception e) {
// On an exception _response keeps whatever it held before, and the job still completes below.
_success = false;
}
BA.handler.post(new Runnable() {
@Override
public void run() {
_complete();
}
});
}
}).start();
}
private void _complete() {
BA target;
try {
// A class instance lends its own BA. Anything else must be a Class whose static processBA field
// holds the activity's BA.
target = _target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) _target).ba : (BA) ((Class<?>) _target).getField("processBA").get(null);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Raises jobdone in the target, with this job as both the sender and the argument.
target.raiseEvent2(this, true, "jobdone", false, this);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
