package com.fendetro.widgets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcLoader;

@BA.Author("widgetmaker")
@BA.ShortName("JSSimpleArcLoader")
@BA.Version(0.2f)
public class JSSimpleArcLoader extends ViewWrapper<SimpleArcLoader> implements Common.DesignerCustomView  {

	/**
	 * <b>initializer</b>
     *
	 * @param ba Is a B4A Module representation.
	 * 
     */
	public void Initialize(final BA ba) {
		super.innerInitialize(ba, "", false);
	}

	
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper l, Map props) {
		// The loader must already exist from _initialize, because this swaps the designer base
		// panel for it.
		CustomViewWrapper.replaceBaseWithView2(base,getObjectOrNull());
	}
	/**
	 * <b>Initializes the SimpleArcLoader. Never call directly!.</b>
     *
	 * @param ba Is a B4A Module representation.
	 * 
     */
	@BA.Hide
	@Override
	public void _initialize(BA ba, Object g, String eventName) {
		try {
			setObject(new SimpleArcLoader(ba.context));
			// A default ArcConfiguration gives the loader a drawable before Start is called.
			getObjectOrNull().refreshArcLoaderDrawable(new ArcConfiguration(ba.context));
			super.innerInitialize(ba, eventName, true);
		} catch (Exception ex) {
			// Errors are only logged, so the wrapper may be left holding no view.
			BA.LogError(ex.getMessage());
		}
	}
	/**
	 * <b>Call to start the animation.</b>
     * 
	 * 
     */
	public void Start() {
		try {
			getObjectOrNull().start();
		} catch (Exception ex) {
			BA.LogError(ex.getMessage());
		}
	}
	/**
	 * <b>Stop the animation.</b>
     * 
	 * 
     */
	public void Stop() {
		try {
			getObjectOrNull().stop();
		} catch (Exception ex) {
			BA.LogError(ex.getMessage());
		}
	}
	/**
	 * <b>Check if the animation is currently running.</b>
     * 
	 * 
     */
	public boolean IsRunning() {
		// This stays false when the call throws, so an error reads as not running.
		boolean return_ = false;
		try {
			return_ = getObjectOrNull().isRunning();
		} catch (Exception ex) {
			BA.LogError(ex.getMessage());
		}
		return return_;
	}
	/**
	 * <b>Refresh the drawable used for this loader.</b>
     *
	 * @param configuration Link to the ArcConfiguration class.
	 * 
     */
	public void refreshArcLoaderDrawable(JSArcConfiguration configuration) {
		try {
			// Errors from the wrapped configuration are logged rather than thrown to the caller.
			getObjectOrNull().refreshArcLoaderDrawable(configuration.getObjectOrNull());
		} catch (Exception ex) {
			BA.LogError(ex.getMessage());
		}
	}
}
