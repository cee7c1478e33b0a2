/*
 * Checks that JSSimpleArcLoader can take the place of a designer base panel and inherit its
 * bounds. It also checks that Start, Stop and refreshArcLoaderDrawable change its running state
 * and its background.
 */
package com.fendetro.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSSimpleArcLoaderTest {
	private BA ba;
	private BALayout layout;

	@Before
	public void activity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new BALayout(activity);
		activity.setContentView(layout);
		// Each test gets a fresh activity and BALayout, so child counts start from zero.
		ba = new BA(activity, layout, null, "test", "test");
	}

	@Test
	public void designerPutsTheLoaderInTheBasePanelsPlace() {
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		// These bounds come back through the loader, which is why width 70 and top 6 are checked
		// below.
		layout.addView(base.getObject(), new BALayout.LayoutParams(5, 6, 70, 80));
		JSSimpleArcLoader loader = new JSSimpleArcLoader();
		loader._initialize(ba, null, "loader");
		loader.DesignerCreateView(base, null, null);
		// A single child means the base panel was removed and the loader was added in its place.
		assertEquals(1, layout.getChildCount());
		assertSame(loader.getObject(), layout.getChildAt(0));
		assertEquals(70, loader.getWidth());
		assertEquals(6, loader.getTop());
	}

	@Test
	public void startStopAndRefreshTheDrawable() {
		JSSimpleArcLoader loader = new JSSimpleArcLoader();
		loader.Initialize(ba);
		loader.Start();
		assertTrue(loader.IsRunning());
		loader.Stop();
		assertFalse(loader.IsRunning());
		// Kept to show that refreshing sets a different drawable object.
		Drawable before = loader.getObject().getBackground();
		JSArcConfiguration configuration = new JSArcConfiguration();
		configuration.Initialize(ba);
		// A default configuration is enough to get an arc-shaped ShapeDrawable as the background.
		loader.refreshArcLoaderDrawable(configuration);
		assertNotSame(before, loader.getObject().getBackground());
		assertTrue(((ShapeDrawable) loader.getObject().getBackground()).getShape() instanceof ArcShape);
	}
}
