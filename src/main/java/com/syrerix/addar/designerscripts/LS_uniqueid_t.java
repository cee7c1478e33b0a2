/*
 * Holds two designer scripts for this layout, the 800x1280_1 variant and the general one, and each
 * sets the LayoutBuilder scale rate to 0.3 and then scales the designer map's views.
 */
package com.syrerix.addar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_uniqueid_t {

public static void LS_800x1280_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerMap,int width,int height,float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerMap);
}

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerMap,int width,int height,float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerMap);
}
}
