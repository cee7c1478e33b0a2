/*
 * Runs every designer script method on a single label and compares the resulting bounds and text
 * size with fixed values for two screen sizes.
 */
package com.syrerix.addar.designerscripts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LS_Test {
	/** Runs every method of every designer script on a label at 10, 20, 100 x 40 with 10 px text; answers each result. */
	private static String scaleEveryScript() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout layout = new BALayout(activity);
		BA ba = new BA(activity, layout, null, "test", "test");
		StringBuilder results = new StringBuilder();
		// Script classes are found by listing the source directory, so the test must run from the
		// project root. Each file name without .java gives the class name.
		for (String file : new File("src/main/java/com/syrerix/addar/designerscripts").list()) {
			// Every declared method is invoked, so every method in these classes must accept the
			// views map, 320, 480 and 1f.
			for (Method script : Class.forName("com.syrerix.addar.designerscripts." + file.replace(".java", "")).getDeclaredMethods()) {
				LabelWrapper label = new LabelWrapper();
				label.Initialize(ba, "");
				// A new label for each method keeps one script's changes out of the next.
				layout.addView(label.getObject(), new BALayout.LayoutParams(10, 20, 100, 40));
				label.getObject().setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
				LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
				views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(label));
				script.invoke(null, views, 320, 480, 1f);
				results.append(label.getLeft() + " " + label.getTop() + " " + label.getWidth() + " " + label.getHeight()
						+ " " + label.getObject().getTextSize() + "\n");
			}
		}
		return results.toString();
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void scriptsLeaveViewsAsTheyAreOnThe320x480Screen() throws Exception {
		// 19 lines, one for each script method. On the 320 by 480 screen nothing moves or resizes.
		assertEquals("10 20 100 40 10.0\n".repeat(19), scaleEveryScript());
	}

	/**
	 * Each value is multiplied by 1.3: 10 becomes 13, 20 becomes 26, 100 becomes 130, 40 becomes
	 * 52, and the 10 px text becomes 13.
	 */
	@Test
	@Config(qualifiers = "w640dp-h960dp-mdpi")
	public void scriptsScaleViewsUpOnALargerScreenAtRate03() throws Exception {
		// screen / variant = 2, so the scale is 1 + 0.3 * (2 - 1) = 1.3
		assertEquals("13 26 130 52 13.0\n".repeat(19), scaleEveryScript());
	}
}
