/*
 * Screen for scheduling a repeated task, built on the B4A activity runtime: the lifecycle methods
 * create the shared BA objects, wait for the first layout and then raise activity_create and
 * activity_resume into the static underscore methods. The form fills its spinners as a chain. The
 * level list comes from main, choosing a level posts a "DISPOSITIVOS" job that fills devices,
 * hours and minutes, and choosing a device posts a "COMANDOS" job that fills events. The register
 * button posts a "REGISTRO" job built from the stored selections. Every reply is dispatched by job
 * name in _jobdone, and all handlers reach the views through the static mostCurrent instance.
 */
package com.syrerix.addar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class tareasrepetidas extends Activity implements B4AActivity{
	/**
	 * The instance that event subs act on; onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set, so each handler sees null between a real pause and the next resume.
	 */
	public static tareasrepetidas mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, so afterFirstLayout runs only once per
	 * onCreate; isFirst stays true until the first activity_create has been raised in this
	 * process.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by every later
	 * instance and by all static handlers.
	 */
	public static BA processBA;
	BA activityBA;
    @SuppressWarnings("unused")
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static boolean dontPause;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached lookups of whether the keypress and keyup subs exist, filled on the first key event;
     * null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
public ButtonWrapper _btnreg = null;
public ButtonWrapper _btnvolver = null;
public SpinnerWrapper _spndis = null;
public SpinnerWrapper _spnevento = null;
public SpinnerWrapper _spnhora = null;
public SpinnerWrapper _spnminuto = null;
public SpinnerWrapper _spnnivel = null;
public JSONParser _jsonparser = null;
/**
 * These selection fields are static, so writing them through mostCurrent and reading them bare in
 * _sendtask reaches the same value.
 */
public static String _lastjobname = "";
public static String _lastresponse = "";
public static String _selectedlevel = "";
public static String _selecteddevice = "";
public static String _selectedevent = "";
public static String _selectedhour = "";
public static String _selectedminute = "";
public httpjob _httpjob = null;
public PanelWrapper _panel1 = null;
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
public com.syrerix.addar.tarep _tarep = null;
public com.syrerix.addar.taskpredeadmin _taskpredeadmin = null;
public com.syrerix.addar.taskpredeuser _taskpredeuser = null;
public com.syrerix.addar.uniqueid _uniqueid = null;
public com.syrerix.addar.widgets _widgets = null;
public com.syrerix.addar.b4xcollections _b4xcollections = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA and loads its subs; a later
		// instance instead finishes an older instance still alive.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.syrerix.addar", "com.syrerix.addar.tareasrepetidas");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (tareasrepetidas).");
				previous.finish();
			}
		}
		// Stays paused until afterFirstLayout or ResumeMessage clears it, so events are not
		// delivered to half-built views.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android accepts requestFeature only before any content is set, so this must stay ahead
		// of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		// Each new instance resets the flag, and the 5 ms layout poll is started only when
		// startFromActivity returns true.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// A newer instance may have been created while waiting for layout; only the current one
		// builds its activity BA.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syrerix.addar", "com.syrerix.addar.tareasrepetidas");
		// Weak link so the shared runtime does not keep this activity alive after it is gone.
		processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syrerix.addar.tareasrepetidas", processBA,
					activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals must be initialized before the per-activity globals, and both before
		// activity_create uses the views those globals create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (tareasrepetidas) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another screen that replaces mostCurrent; in that case no
		// resume is raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (tareasrepetidas) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Called by reflection so the code still runs on API levels that lack
		// invalidateOptionsMenu; the menu then rebuilds from items added during create.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so a screen that adds no items keeps it null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The home button is enabled only when an activity_actionbarhomeclick sub exists; a
			// failed reflective call is only printed.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true takes over the whole menu, and the stored items are then not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is lowercased with the runtime culture and gets "_click"
			// appended when raised, so an item "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button is routed to activity_actionbarhomeclick and always counts as
		// handled.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	public static Class<?> getObject() {
		return tareasrepetidas.class;
	}

	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[]{kc, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is always consumed here and handled later on
			// the handler; if activity_keypress does not handle it, runDirectly finishes the
			// activity.
			if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = kc;
				BA.handler.post(delayed);
				return true;
			}
			// On other keys or older API levels the sub runs at once; if it returns false the key
			// falls through to the platform.
			if (new HandleKeyDelayed().runDirectly(kc))
				return true;
		}
		return super.onKeyDown(kc, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, meaning the sub returned nothing, is treated as handled, the same as
			// true.
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skips pauses of an instance that never finished first layout or was already replaced.
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (tareasrepetidas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (tareasrepetidas) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// With dontPause set, activity_pause is still raised but mostCurrent and the paused state
		// stay, so events keep reaching this instance.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A finishing instance is not remembered, so only one still alive can be finished by the
		// next onCreate.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA exists only after the first layout; the first resume is raised by
		// afterFirstLayout, and later ones go through ResumeMessage.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is handed to the runtime, which routes it to whatever waited on it; the hook
		// only gets the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the globals sub, which assigns fresh view wrappers and empty selections on
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// Android gives both arrays the same length.
			Object[] eventArgs = new Object[]{permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			// One activity_permissionresult event per permission, each with the name and whether
			// it was granted.
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

public static void initializeProcessGlobals() {
		try {
			// Process globals live in the package's main class and are reached by reflection; any
			// failure is rethrown unchecked and stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Picks the layout by the approximate screen size: a value of 5 loads "Repetidas" and a value of
// 10 loads "Repetidas-T".
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<7) { 
mostCurrent._activity.LoadLayout("Repetidas",mostCurrent.activityBA);
 }else {
mostCurrent._activity.LoadLayout("Repetidas-T",mostCurrent.activityBA);
 };
 
// Each spinner starts with a placeholder item that _btnreg_click compares against to detect an
// unmade choice.
mostCurrent._spndis.Add("Seleccionar Dispositivo");
mostCurrent._spnevento.Add("Seleccionar Evento");
mostCurrent._spnhora.Add("Seleccionar Hora");
mostCurrent._spnminuto.Add("Seleccionar Minuto");
 
mostCurrent._spnnivel.setTextColor(Colors.Black);
// Shown text is black while dropdown rows use one fixed RGB color; the same pair is applied to all
// five spinners.
mostCurrent._spnnivel.setDropdownTextColor(Colors.RGB((int) (17),(int) (147),(int) (233)));
mostCurrent._spndis.setTextColor(Colors.Black);
mostCurrent._spndis.setDropdownTextColor(Colors.RGB((int) (17),(int) (147),(int) (233)));
mostCurrent._spnevento.setTextColor(Colors.Black);
mostCurrent._spnevento.setDropdownTextColor(Colors.RGB((int) (17),(int) (147),(int) (233)));
mostCurrent._spnhora.setTextColor(Colors.Black);
mostCurrent._spnhora.setDropdownTextColor(Colors.RGB((int) (17),(int) (147),(int) (233)));
mostCurrent._spnminuto.setTextColor(Colors.Black);
mostCurrent._spnminuto.setDropdownTextColor(Colors.RGB((int) (17),(int) (147),(int) (233)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Both branches rebuild the level list from scratch with its placeholder, so returning to the
// screen does not duplicate levels.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._spnnivel.IsInitialized())) { 
mostCurrent._spnnivel.Add("Seleccionar Nivel");
_loadlevels();
 }else {
mostCurrent._spnnivel.Clear();
mostCurrent._spnnivel.Add("Seleccionar Nivel");
_loadlevels();
 };
return "";
}
public static String  _btnreg_click() throws Exception{
// Only event, hour and minute are checked against their placeholders; level and device are sent as
// whatever was last stored, empty strings if never chosen.
if (mostCurrent._spnevento.getSelectedItem().equals("Seleccionar Evento") || mostCurrent._spnhora.getSelectedItem().equals("Seleccionar Hora") || mostCurrent._spnminuto.getSelectedItem().equals("Seleccionar Minuto")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Seleccionar todos los campos"),BA.ObjectToCharSequence("Aviso"),mostCurrent.activityBA);
 }else {
_sendtask();
 };
return "";
}
public static String  _btnvolver_click() throws Exception{
// Starts the previous screen, then clears the level list and finishes this one, so back navigation
// does not stack instances.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(tarep.getObject()));
mostCurrent._spnnivel.Clear();
mostCurrent._activity.Finish();
return "";
}
public static String  _loadhours() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (23);
_i = (int) (0) ;
// With step 1 and limit 23 the loop adds "0" through "23", giving 24 entries after the
// placeholder.
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._spnhora.Add(BA.NumberToString(_i));
 }
};
return "";
}
public static String  _loadminutes() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (59);
_i = (int) (0) ;
// Same loop with limit 59, adding "0" through "59", or 60 entries.
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._spnminuto.Add(BA.NumberToString(_i));
 }
};
return "";
}
public static String  _globals() throws Exception{
 
// New, unbound wrappers; LoadLayout in activity_create binds the ones named in the layout to real
// views.
mostCurrent._btnreg = new ButtonWrapper();
mostCurrent._btnvolver = new ButtonWrapper();
mostCurrent._spndis = new SpinnerWrapper();
mostCurrent._spnevento = new SpinnerWrapper();
mostCurrent._spnhora = new SpinnerWrapper();
mostCurrent._spnminuto = new SpinnerWrapper();
mostCurrent._spnnivel = new SpinnerWrapper();
mostCurrent._jsonparser = new JSONParser();
mostCurrent._lastjobname = "";
mostCurrent._httpjob = new httpjob();
mostCurrent._lastresponse = "";
mostCurrent._selectedlevel = "";
mostCurrent._selecteddevice = "";
mostCurrent._selectedevent = "";
mostCurrent._selectedhour = "";
mostCurrent._selectedminute = "";
mostCurrent._panel1 = new PanelWrapper();
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
 
anywheresoftware.b4a.keywords.Common.LogImpl("340173569","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
// A failed job only logs its name and status; nothing is shown and the spinners stay as they were.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
// Maps the job name to its index: "REGISTRO" is 0, "DISPOSITIVOS" 1 and "COMANDOS" 2; any other
// name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"REGISTRO","DISPOSITIVOS","COMANDOS")) {
case 0: {
mostCurrent._lastresponse = _job._getstring();
// The scheduling reply counts as a success only when its body is exactly "True"; any other text,
// including "true", shows the error message.
if (mostCurrent._lastresponse.equals("True")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Tarea Programada"),BA.ObjectToCharSequence("Aviso"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error al Programar Tarea"),BA.ObjectToCharSequence("Aviso"),mostCurrent.activityBA);
 };
 break; }
case 1: {
mostCurrent._lastresponse = _job._getstring();
// Devices fill the spinner first, and _loaddevices then adds the hour and minute lists, so those
// become selectable only after the device reply arrives.
_loaddevices(mostCurrent._lastresponse);
mostCurrent._lastjobname = _job._jobname;
anywheresoftware.b4a.keywords.Common.LogImpl("340173583",mostCurrent._lastresponse,0);
 break; }
case 2: {
mostCurrent._lastresponse = _job._getstring();
_populateeventspinner(mostCurrent._lastresponse);
 break; }
}
;
 };
// Released on every path, success or not, once the reply has been read.
_job._release();
return "";
}
public static String  _populateeventspinner(String _response) throws Exception{
List _jsons = null;
Map _json = null;
int _i = 0;
String _action = "";
 
_jsons = new List();
_json = new Map();
mostCurrent._jsonparser.Initialize(_response);
// The response must be a JSON array of objects; each object's "accion" value becomes one event
// entry.
_jsons = mostCurrent._jsonparser.NextArray();
{
final int step6 = 1;
// For an empty array the limit is -1, so the loop body never runs and only the placeholder
// remains.
final int limit6 = (int) (_jsons.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
// Each array element is taken as a map; a missing "accion" key is turned into a string by
// ObjectToString rather than skipped.
_json.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jsons.Get(_i)));
_action = BA.ObjectToString(_json.Get((Object)("accion")));
mostCurrent._spnevento.Add(_action);
 }
};
return "";
}
public static String  _loadlevels() throws Exception{
int _i = 0;
 
{
final int step2 = 1;
// Levels come from main's _levelnames in list order, one spinner entry each after the placeholder.
final int limit2 = (int) (mostCurrent._main._levelnames.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._spnnivel.Add(BA.ObjectToString(mostCurrent._main._levelnames.Get(_i)));
 }
};
// Resets every dependent spinner to its placeholder, so a new level list never shows devices or
// times from an earlier choice.
mostCurrent._spndis.Clear();
mostCurrent._spndis.Add("Seleccionar Dispositivo");
mostCurrent._spnevento.Clear();
mostCurrent._spnevento.Add("Seleccionar Evento");
mostCurrent._spnhora.Clear();
mostCurrent._spnhora.Add("Seleccionar Hora");
mostCurrent._spnminuto.Clear();
mostCurrent._spnminuto.Add("Seleccionar Minuto");
return "";
}
public static String  _loaddevices(String _response) throws Exception{
List _jsons = null;
Map _json = null;
int _i = 0;
String _devicename = "";
 
_jsons = new List();
_json = new Map();
mostCurrent._jsonparser.Initialize(_response);
_jsons = mostCurrent._jsonparser.NextArray();
{
final int step6 = 1;
final int limit6 = (int) (_jsons.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
// Same array parsing as the event list, taking each object's "nombre" as a device name.
_json.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jsons.Get(_i)));
_devicename = BA.ObjectToString(_json.Get((Object)("nombre")));
mostCurrent._spndis.Add(_devicename);
 }
};
// Hours and minutes are appended without clearing; the level click clears them first, which keeps
// them from doubling.
_loadhours();
_loadminutes();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sendtask() throws Exception{
 
// Reuses the single job object and tags it "REGISTRO" so _jobdone routes the reply to the
// scheduling result.
mostCurrent._httpjob._initialize(processBA,"REGISTRO",tareasrepetidas.getObject());
// All selections are joined into the POST body as plain key=value pairs in this order, with the
// login user taken from main.
mostCurrent._httpjob._poststring("https://service.example/ControlService2","cu=7"+"&user="+mostCurrent._main._loginuser+"&nivel="+_selectedlevel+"&dispositivo="+_selecteddevice+"&accion="+_selectedevent+"&hora="+_selectedhour+"&minuto="+_selectedminute);
return "";
}
public static String  _spndis_itemclick(int _position,Object _value) throws Exception{
 
// A new device invalidates the previous event list, so it is reset before its commands are
// requested.
mostCurrent._spnevento.Clear();
mostCurrent._spnevento.Add("Seleccionar Evento");
// The device is stored before the request, since the body below reads the same static field.
mostCurrent._selecteddevice = mostCurrent._spndis.getSelectedItem();
mostCurrent._httpjob._initialize(processBA,"COMANDOS",tareasrepetidas.getObject());
// The "COMANDOS" reply is handed to _populateeventspinner.
mostCurrent._httpjob._poststring("https://service.example/ControlService2","cu=3b"+"&usuario="+mostCurrent._main._loginuser+"&dis="+_selecteddevice);
return "";
}
public static String  _spnevento_itemclick(int _position,Object _value) throws Exception{
 
// Hour, minute and event clicks only store the chosen text; nothing is sent until the register
// button is pressed.
mostCurrent._selectedevent = mostCurrent._spnevento.getSelectedItem();
return "";
}
public static String  _spnhora_itemclick(int _position,Object _value) throws Exception{
 
mostCurrent._selectedhour = mostCurrent._spnhora.getSelectedItem();
return "";
}
public static String  _spnminuto_itemclick(int _position,Object _value) throws Exception{
 
mostCurrent._selectedminute = mostCurrent._spnminuto.getSelectedItem();
return "";
}
public static String  _spnnivel_itemclick(int _position,Object _value) throws Exception{
 
// Choosing a level clears all dependent spinners before the device request, so stale devices,
// events or times cannot be combined with it.
mostCurrent._spndis.Clear();
mostCurrent._spndis.Add("Seleccionar Dispositivo");
mostCurrent._spnevento.Clear();
mostCurrent._spnevento.Add("Seleccionar Evento");
mostCurrent._spnhora.Clear();
mostCurrent._spnhora.Add("Seleccionar Hora");
mostCurrent._spnminuto.Clear();
mostCurrent._spnminuto.Add("Seleccionar Minuto");
mostCurrent._selectedlevel = mostCurrent._spnnivel.getSelectedItem();
mostCurrent._httpjob._initialize(processBA,"DISPOSITIVOS",tareasrepetidas.getObject());
// The "DISPOSITIVOS" reply fills the device spinner and the time lists.
mostCurrent._httpjob._poststring("https://service.example/ControlService2","cu=3"+"&usuario="+mostCurrent._main._loginuser+"&nivel="+_selectedlevel);
return "";
}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			// Runs later on the handler, so it first checks that the instance it was posted for is
			// still the current one.
			tareasrepetidas current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (tareasrepetidas) Resume **");
			// Logging can run while mostCurrent changes, so it is checked again before
			// activity_resume is raised.
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			// A null result is treated as handled; when the sub returns false, only the back key
			// is acted on, by finishing the activity.
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (handled == null || handled)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender and the click always counts as
			// consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means Android has not measured the layout yet, so the check is retried every
			// 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Fixing the measured size into the layout params keeps view positions stable for the
			// layout loaded in activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
