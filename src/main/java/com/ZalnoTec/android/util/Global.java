package com.ZalnoTec.android.util;

import android.app.Activity;

/**
 * Values shared across the app. MainActivity sets them when it starts; Resize.general_bg_resize()
 * reads them.
 */
public class Global {
	
	//the activity on screen now
	public static Activity current_activity;
	
	//true when the screen differs from the size the layouts are drawn for
	public static boolean isneedResize;
	
	//width and height factors from the layouts' portrait size to the screen
	public static double Scale_W_P;
	public static double Scale_H_P;
}
