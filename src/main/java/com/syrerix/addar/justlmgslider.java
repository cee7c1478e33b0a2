/*
 * An image slider built inside one host panel, mBase, where each slide is a full-size child panel
 * whose background is a bitmap loaded from a file or downloaded through httpjob. Slide panels
 * raise "pnlSlide" touch events, and _pnlslide_touch drags the touched panel, picks the
 * neighbouring slide, then brings that slide to the front on release. The slide list, the current
 * and next indexes, the touch start x and the drag direction are shared by the touch handler,
 * _check_next, _hide_others and _update_status. _initialize must run first, then
 * _designercreateview or _addtoactivity, before any image is added, because adding reads mBase's
 * size and updates the status label.
 */
package com.syrerix.addar;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class justlmgslider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance and reused by all later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only once, then runs class_globals through reflection in shell
     * mode or as an event otherwise; either way every field is reset to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syrerix.addar.justlmgslider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syrerix.addar.justlmgslider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
/**
 * Host panel; every slide panel and the status label are added as its children.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _backgroundcolor = 0;
public anywheresoftware.b4a.objects.collections.List _slides = null;
public anywheresoftware.b4a.objects.LabelWrapper _statuslabel = null;
/**
 * _currentindex is the slide on top; _nextindex is the neighbour picked during a drag and is kept
 * in range by _check_next.
 */
public int _currentindex = 0;
public int _nextindex = 0;
public int _touchstartx = 0;
public boolean _movingleft = false;
public com.syrerix.addar.main _main = null;
public com.syrerix.addar.accionesfavus _accionesfavus = null;
public com.syrerix.addar.manual _manual = null;
public com.syrerix.addar.accionesfavad _accionesfavad = null;
public com.syrerix.addar.activar _activar = null;
public com.syrerix.addar.ajustes _ajustes = null;
public com.syrerix.addar.ajustes2 _ajustes2 = null;
public com.syrerix.addar.botonadmin _botonadmin = null;
public com.syrerix.addar.botonadmins _botonadmins = null;
public com.syrerix.addar.botonesuser _botonesuser = null;
public com.syrerix.addar.botonpanico _botonpanico = null;
public com.syrerix.addar.botonpanicoad _botonpanicoad = null;
public com.syrerix.addar.botonuser _botonuser = null;
public com.syrerix.addar.canaltelegram _canaltelegram = null;
public com.syrerix.addar.canaltelegramad _canaltelegramad = null;
public com.syrerix.addar.carga _carga = null;
public com.syrerix.addar.comandos _comandos = null;
public com.syrerix.addar.comandos2 _comandos2 = null;
public com.syrerix.addar.concoma _concoma = null;
public com.syrerix.addar.concoma2 _concoma2 = null;
public com.syrerix.addar.configuracion _configuracion = null;
public com.syrerix.addar.contactos _contactos = null;
public com.syrerix.addar.contrasena _contrasena = null;
public com.syrerix.addar.dars _dars = null;
public com.syrerix.addar.eliminartar _eliminartar = null;
public com.syrerix.addar.favoritosadmin _favoritosadmin = null;
public com.syrerix.addar.favoritosuser _favoritosuser = null;
public com.syrerix.addar.httputils2service _httputils2service = null;
public com.syrerix.addar.manuel2 _manuel2 = null;
public com.syrerix.addar.panelc _panelc = null;
public com.syrerix.addar.panelc2 _panelc2 = null;
public com.syrerix.addar.principal _principal = null;
public com.syrerix.addar.principal2 _principal2 = null;
public com.syrerix.addar.principalboton _principalboton = null;
public com.syrerix.addar.principalbotonad _principalbotonad = null;
public com.syrerix.addar.seguridad _seguridad = null;
public com.syrerix.addar.seguridadac _seguridadac = null;
public com.syrerix.addar.seguridadusuario _seguridadusuario = null;
public com.syrerix.addar.sitios _sitios = null;
public com.syrerix.addar.starter _starter = null;
public com.syrerix.addar.tareap2 _tareap2 = null;
public com.syrerix.addar.tarearepetida _tarearepetida = null;
public com.syrerix.addar.tareas _tareas = null;
public com.syrerix.addar.tareas2 _tareas2 = null;
public com.syrerix.addar.tareasrepetidas _tareasrepetidas = null;
public com.syrerix.addar.tarep _tarep = null;
public com.syrerix.addar.taskpredeadmin _taskpredeadmin = null;
public com.syrerix.addar.taskpredeuser _taskpredeuser = null;
public com.syrerix.addar.uniqueid _uniqueid = null;
public com.syrerix.addar.widgets _widgets = null;
public com.syrerix.addar.b4xcollections _b4xcollections = null;
/**
 * One slide: its name, its source (a combined file path or a URL) and the panel that shows it.
 * Initialize gives a new PanelWrapper that the add methods replace with an initialized one.
 */
public static class _slide{
public boolean IsInitialized;
public String Name;
public String URI;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public void Initialize() {
IsInitialized = true;
Name = "";
URI = "";
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Adds a slide sized to mBase at this moment and sends it to the back, so the slide already
 * showing stays on top. For example, with two slides already present the new panel's tag is 2.
 */
public String  _addimagefile(String _name,String _dir,String _file) throws Exception{
com.syrerix.addar.justlmgslider._slide _s = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_s = new com.syrerix.addar.justlmgslider._slide();
_s.Initialize();
_s.Name = _name;
_s.URI = __c.File.Combine(_dir,_file);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"pnlSlide");
_mbase.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_p.SendToBack();
_s.pnl = _p;
// the tag holds the slide's position in the list
_s.pnl.setTag((Object)(_slides.getSize()));
_slides.Add((Object)(_s));
// The bitmap is loaded synchronously after the slide is already in the list, so a failed load
// throws with the slide still listed and its panel blank.
_p.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(_dir,_file).getObject()));
_update_status();
return "";
}
/**
 * Same as _addimagefile, but the image arrives asynchronously: the status label is updated at once
 * and the panel stays blank until the download finishes.
 */
public String  _addimageurl(String _name,String _url) throws Exception{
com.syrerix.addar.justlmgslider._slide _s = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_s = new com.syrerix.addar.justlmgslider._slide();
_s.Initialize();
_s.Name = _name;
_s.URI = _url;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"pnlSlide");
_mbase.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_p.SendToBack();
_s.pnl = _p;
_s.pnl.setTag((Object)(_slides.getSize()));
_slides.Add((Object)(_s));
_downloadimage(_url,_p);
_update_status();
return "";
}
/**
 * Code-only alternative to DesignerCreateView; it places mBase and then lets DesignerCreateView
 * create the status label.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
_mbase.Initialize(ba,"mBase");
_activity.AddView((android.view.View)(_mbase.getObject()),_left,_top,_width,_height);
// Passes null for the label and the property map; _designercreateview reads neither.
_designercreateview(_mbase,null,null);
return "";
}
/**
 * Wraps the index at both ends. With 3 slides, 3 becomes 0 and -1 becomes 2. With an empty list,
 * size-1 is -1, so any value above -1 is set to 0.
 */
public String  _check_next() throws Exception{
// wraps nextindex around both ends of the slide list
if (_nextindex>_slides.getSize()-1) { 
_nextindex = (int) (0);
 };
if (_nextindex<0) { 
_nextindex = (int) (_slides.getSize()-1);
 };
return "";
}
/**
 * Resets every field to its starting state; callback gets a placeholder object until _initialize
 * stores the real one.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_backgroundcolor = (int) (0xfff0f8ff);
_slides = new anywheresoftware.b4a.objects.collections.List();
_statuslabel = new anywheresoftware.b4a.objects.LabelWrapper();
_currentindex = (int) (0);
_nextindex = (int) (0);
_touchstartx = (int) (0);
_movingleft = __c.False;
return "";
}
/**
 * For each slide, drops the panel's background bitmap and detaches the panel from mBase, then
 * empties the list and refreshes the label.
 */
public String  _clear() throws Exception{
int _i = 0;
com.syrerix.addar.justlmgslider._slide _s = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
{
final int step2 = 1;
final int limit2 = (int) (_slides.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_s = new com.syrerix.addar.justlmgslider._slide();
_s = (com.syrerix.addar.justlmgslider._slide)(_slides.Get(_i));
_p = _s.pnl;
_p.SetBackgroundImageNew((android.graphics.Bitmap)(__c.Null));
_s.pnl.RemoveView();
 }
};
_slides.Clear();
_update_status();
return "";
}
/**
 * Adopts the given panel as mBase and re-initializes the slide list, so slides added before this
 * call are no longer listed.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_slides.Initialize();
_statuslabel.Initialize(ba,"");
_statuslabel.setText(BA.ObjectToCharSequence("No images"));
_statuslabel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_statuslabel.setTextColor(__c.Colors.White);
// The label was initialized just above, so this branch always runs. RemoveView detaches it from
// any earlier parent before it is re-added.
if (_statuslabel.IsInitialized()) { 
// detach first, then place the status label along the bottom edge
_statuslabel.RemoveView();
// The left offset works out to 0, so the label spans mBase's full width in a 20dip strip at the
// bottom. For example, with mBase 300 px high, its top is 300 - 20dip.
_mbase.AddView((android.view.View)(_statuslabel.getObject()),(int) ((_mbase.getWidth()-_mbase.getWidth())/(double)2),(int) (_mbase.getHeight()-__c.DipToCurrent((int) (20))),_mbase.getWidth(),__c.DipToCurrent((int) (20)));
 };
return "";
}
/**
 * Starts the download coroutine; it returns to the caller at its first wait, before the image has
 * arrived.
 */
public void  _downloadimage(String _link,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(this,_link,_pnl);
rsub.resume(ba, null);
}
/**
 * Runs as a state machine. State 0 starts the job and waits for jobdone, 5 receives the job, 1
 * tests success, 3 sets the bitmap, 4 releases the job, and -1 ends.
 */
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(com.syrerix.addar.justlmgslider parent,String _link,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._link = _link;
this._pnl = _pnl;
}
com.syrerix.addar.justlmgslider parent;
String _link;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
com.syrerix.addar.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new com.syrerix.addar.httpjob();
_j._initialize(ba,"",parent);
_j._download(_link);
// resumes in state 5 once the job has finished
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
// The finished job is delivered as the first element of result.
_j = (com.syrerix.addar.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
// On failure, state 3 is skipped and the panel keeps no image; state 4 still runs.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_pnl.SetBackgroundImageNew((android.graphics.Bitmap)(_j._getbitmap().getObject()));
 if (true) break;

case 4:
this.state = -1;
;
// The job is released on both the success and the failure path.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Has an empty body; DownloadImage handles completion by waiting for the jobdone event itself.
 */
public void  _jobdone(com.syrerix.addar.httpjob _job) throws Exception{
}
/**
 * These getters read mBase only; slide panels are not consulted.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _mbase;
}
public int  _getpanelheight() throws Exception{
return _mbase.getHeight();
}
public int  _getpanelleft() throws Exception{
return _mbase.getLeft();
}
public int  _getpaneltop() throws Exception{
return _mbase.getTop();
}
public int  _getpanelwidth() throws Exception{
return _mbase.getWidth();
}
/**
 * Sends every panel except the current and the next to the back, leaving those two above the rest.
 */
public String  _hide_others() throws Exception{
int _i = 0;
com.syrerix.addar.justlmgslider._slide _s = null;
{
final int step2 = 1;
final int limit2 = (int) (_slides.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_s = new com.syrerix.addar.justlmgslider._slide();
_s = (com.syrerix.addar.justlmgslider._slide)(_slides.Get(_i));
// only the current and the next slide stay in front
if (_i!=_nextindex && _i!=_currentindex) { 
_s.pnl.SendToBack();
 };
 }
};
return "";
}
/**
 * Must be the first call: innerInitialize creates ba and resets all fields before the callback,
 * event name and slide list are set.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
this._callback = _callback;
_slides.Initialize();
return "";
}
/**
 * Handles drags on whichever slide panel raised the event. DOWN records x, MOVE chooses the
 * direction and neighbour and shifts the panel, and UP finishes the swipe. A tap that never moves
 * the panel leaves its left at 0, so UP does nothing.
 */
public String  _pnlslide_touch(int _action,float _x,float _y) throws Exception{
com.syrerix.addar.justlmgslider._slide _s = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _newleft = 0;
// swiping only makes sense with more than one slide
if (_slides.getSize()>1) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The panel being dragged is the event sender, not necessarily the current slide's stored panel.
_p = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_p, (ViewGroup) __c.Sender(ba));
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_touchstartx = (int) (_x);
 }else if(_action==android.view.MotionEvent.ACTION_MOVE) { 
if (_x<=_touchstartx) { 
_movingleft = __c.True;
 }else {
_movingleft = __c.False;
 };
// The neighbour follows the panel's position: left of 0 picks current+1, otherwise current-1. For
// example, with 3 slides, current 2 and the panel pushed left, next is 3, which _check_next wraps
// to 0.
if (_p.getLeft()<0) { 
_nextindex = (int) (_currentindex+1);
 }else {
_nextindex = (int) (_currentindex-1);
 };
_check_next();
_hide_others();
// Ignores moves within 2% of the screen width. Past that, the panel shifts by half the distance
// from the touch start, animated over 500 ms. For example, with start 100 and x 60, newleft is
// left - 20.
if (__c.Abs(_x-_touchstartx)>__c.PerXToCurrent((float) (2),ba)) { 
if (_movingleft) { 
_newleft = (int) (_p.getLeft()-__c.Abs(_touchstartx-_x)/(double)2);
 }else {
_newleft = (int) (_p.getLeft()+__c.Abs(_touchstartx-_x)/(double)2);
 };
_p.SetLayoutAnimated((int) (500),_newleft,_p.getTop(),_p.getWidth(),_p.getHeight());
 };
 }else if(_action==android.view.MotionEvent.ACTION_UP) { 
// only animate if the panel was moved
if (_p.getLeft()!=0) { 
if (_movingleft) { 
// Moves the panel just past the left edge of mBase.
_p.SetLayoutAnimated((int) (500),(int) (-(_mbase.getWidth()+__c.DipToCurrent((int) (1)))),_p.getTop(),_p.getWidth(),_p.getHeight());
 }else {
_p.SetLayoutAnimated((int) (500),(int) (_mbase.getWidth()+__c.DipToCurrent((int) (1))),_p.getTop(),_p.getWidth(),_p.getHeight());
 };
// The exit animation has only just started when the panel is sent back and its left reset to 0,
// ready for its next turn.
_p.SendToBack();
_p.setLeft((int) (0));
// Re-wraps the index before it is used to read the list.
_check_next();
_s = (com.syrerix.addar.justlmgslider._slide)(_slides.Get(_nextindex));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _s.pnl;
_p.BringToFront();
_p.setLeft((int) (0));
// The brought-forward slide becomes current, and the label is redrawn to match.
_currentindex = _nextindex;
_update_status();
_s = (com.syrerix.addar.justlmgslider._slide)(_slides.Get(_nextindex));
 };
 };
 };
return "";
}
/**
 * These setters change mBase only; slide panels and the status label keep their own positions and
 * sizes.
 */
public String  _setpanelheight(int _h) throws Exception{
_mbase.setHeight(_h);
return "";
}
public String  _setpanelleft(int _l) throws Exception{
_mbase.setLeft(_l);
return "";
}
public String  _setpaneltop(int _t) throws Exception{
_mbase.setTop(_t);
return "";
}
public String  _setpanelwidth(int _w) throws Exception{
_mbase.setWidth(_w);
return "";
}
public String  _update_status() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _i = 0;
if (_slides.getSize()>0) { 
// up to five slides are shown as FontAwesome dots, more as a counter
if (_slides.getSize()<=5) { 
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(__c.Typeface.getFONTAWESOME());
{
final int step4 = 1;
final int limit4 = (int) (_slides.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
if (_i==_currentindex) { 
_cs.Append(BA.ObjectToCharSequence(__c.Chr((int) (0xf111))));
 }else {
_cs.Append(BA.ObjectToCharSequence(__c.Chr((int) (0xf10c))));
 };
_cs.Append(BA.ObjectToCharSequence(" "));
 }
};
_statuslabel.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
 }else {
_statuslabel.setText(BA.ObjectToCharSequence(BA.NumberToString(_currentindex+1)+" of "+BA.NumberToString(_slides.getSize())));
 };
 }else {
// An empty list shows "No images loaded", which differs from the "No images" text set at creation.
_statuslabel.setText(BA.ObjectToCharSequence("No images loaded"));
 };
// Keeps the label above slide panels that were brought to the front during swipes.
_statuslabel.BringToFront();
return "";
}
/**
 * Records the sender for later Sender lookups and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
