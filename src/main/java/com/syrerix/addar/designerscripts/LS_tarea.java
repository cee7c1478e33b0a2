/*
 * Runs the general designer script for this layout, setting the LayoutBuilder scale rate to 0.3
 * and scaling the mapped views.
 */
package com.syrerix.addar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tarea {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerMap,int width,int height,float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerMap);
}
}
