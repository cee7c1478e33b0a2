package com.syrerix.addar;

/**
 * The process globals that the login of the main module fills: the user and the levels that the user
 * may control.
 */
public class main {
    private static boolean processGlobalsRun = false;
public static anywheresoftware.b4a.objects.collections.List _levelnames = null;
public static String _loginuser = "";

public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
}
public static String  _process_globals() throws Exception{
_levelnames = new anywheresoftware.b4a.objects.collections.List();
_loginuser = "";
return "";
}
}
