package com.syrerix.addar;

import android.app.Activity;

/**
 * The activity that tareasrepetidas goes back to.
 */
public class tarep extends Activity {
	public static Class<?> getObject() {
		return tarep.class;
	}
}
