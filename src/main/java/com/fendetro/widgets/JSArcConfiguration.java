/*
 * Wraps an ArcConfiguration for B4A modules; Initialize creates one from the caller's context and
 * keeps it as the wrapped object.
 */
package com.fendetro.widgets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.leo.simplearcloader.ArcConfiguration;

@BA.ShortName("JSArcConfiguration")
public class JSArcConfiguration extends AbsObjectWrapper<ArcConfiguration> {

	/**
	 * <b>initializer</b>
     *
	 * @param ba Is a B4A Module representation.
	 * 
     */
	public void Initialize(final BA ba) {
		setObject(new ArcConfiguration(ba.context));
	}
}
