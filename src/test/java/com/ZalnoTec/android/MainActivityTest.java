/*
 * Starts MainActivity under Robolectric on screens of chosen size and checks how it fits a label
 * added to its background. Each test adds the label after onCreate, lets the main looper run for
 * 100 ms, then compares the label's sizes.
 */
package com.ZalnoTec.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	//starts the app and puts a label with fixed pixel sizes on its background, as its content
	private static TextView startWithLabel(){
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		RelativeLayout background = activity.findViewById(R.id.background);
		TextView label = new TextView(activity);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(100, 50);
		p.setMargins(10, 20, 0, 0);
		background.addView(label, p);
		return label;
	}
	
	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void startFitsTheBackgroundToTheScreen(){
		// At mdpi a dp is one pixel, so the factors are 720/480 = 1.5 and 1280/800 = 1.6.
		TextView label = startWithLabel();
		View background = (View)label.getParent();
		// The background is expected to stay hidden until the resize runs.
		assertEquals(View.GONE, background.getVisibility());
		
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		
		assertEquals(View.VISIBLE, background.getVisibility());
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)label.getLayoutParams();
		// Width and left margin use 1.5 (100 to 150, 10 to 15); height, top margin and text size
		// use 1.6 (50 to 80, 20 to 32).
		assertEquals(150, p.width);
		assertEquals(80, p.height);
		assertEquals(15, p.leftMargin);
		assertEquals(32, p.topMargin);
		assertEquals(32f, label.getTextSize(), 0);
	}
	
	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void screenOfTheLayoutSizeIsLeftAlone(){
		// Both factors are 1, so no resize is needed: the background shows at once and the sizes
		// stay.
		TextView label = startWithLabel();
		View background = (View)label.getParent();
		assertEquals(View.VISIBLE, background.getVisibility());
		
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)label.getLayoutParams();
		assertEquals(100, p.width);
		assertEquals(50, p.height);
		assertEquals(20f, label.getTextSize(), 0);
	}
}
