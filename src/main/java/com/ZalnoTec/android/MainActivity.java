package com.ZalnoTec.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.ZalnoTec.android.util.Global;
import com.ZalnoTec.android.util.Resize;

/**
 * The app's start: shows the main layout and fits it to the device's screen.
 */
public class MainActivity extends Activity {
	
	//the size in pixels that the layouts are drawn for, portrait
	private static final double LAYOUT_W_P = 480;
	private static final double LAYOUT_H_P = 800;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Global.current_activity = this;
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Global.Scale_W_P = dm.widthPixels / LAYOUT_W_P;
		Global.Scale_H_P = dm.heightPixels / LAYOUT_H_P;
		Global.isneedResize = (Global.Scale_W_P != 1) || (Global.Scale_H_P != 1);
		
		Resize.general_bg_resize();
	}
}
