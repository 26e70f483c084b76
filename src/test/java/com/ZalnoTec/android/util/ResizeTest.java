/*
 * Checks the static Resize walkers on small view trees built in code, with a width factor of 2 and
 * a height factor of 1.5. Every child starts with margins 10, 20, 30, 40 from params, so scaled
 * margins read 20, 30, 60, 60: left and right by the width factor, top and bottom by the height
 * factor.
 */
package com.ZalnoTec.android.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResizeTest {
	
	private final Context context = RuntimeEnvironment.getApplication();
	
	/**
	 * Returns the params it was given so they can be passed straight to addView.
	 */
	private static <P extends ViewGroup.MarginLayoutParams> P params(P p){
		p.setMargins(10, 20, 30, 40);
		return p;
	}
	
	private TextView text(){
		TextView v = new TextView(context);
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		v.setPadding(4, 6, 8, 10);
		return v;
	}
	
	/**
	 * The cast means this only suits children of layouts whose params extend MarginLayoutParams.
	 */
	private static void assertBox(View v, int w, int h, int l, int t, int r, int b){
		ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
		assertEquals(w, p.width);
		assertEquals(h, p.height);
		assertEquals(l, p.leftMargin);
		assertEquals(t, p.topMargin);
		assertEquals(r, p.rightMargin);
		assertEquals(b, p.bottomMargin);
	}
	
	@Test
	public void nestedTreeIsScaledThroughAllThreeWalkers(){
		RelativeLayout root = new RelativeLayout(context);
		LinearLayout linear = new LinearLayout(context);
		ScrollView scroll = new ScrollView(context);
		TextView label = text();
		root.addView(linear, params(new RelativeLayout.LayoutParams(100, 200)));
		linear.addView(scroll, params(new LinearLayout.LayoutParams(60, 80)));
		scroll.addView(label, params(new FrameLayout.LayoutParams(50, 30)));
		
		// The scaling must reach through the LinearLayout and the ScrollView to the label inside.
		Resize.ResizeRelativeLayout(root, 2, 1.5);
		
		assertBox(linear, 200, 300, 20, 30, 60, 60);
		assertBox(scroll, 120, 120, 20, 30, 60, 60);
		// The label goes from 50x30 to 100x45, and its text size goes from 20 to 30 by the height
		// factor. Its paddings go from 4, 6, 8, 10 to 8, 9, 16, 15, with horizontal sides scaled
		// by 2 and vertical sides by 1.5.
		assertBox(label, 100, 45, 20, 30, 60, 60);
		assertEquals(30f, label.getTextSize(), 0);
		assertEquals(8, label.getPaddingLeft());
		assertEquals(9, label.getPaddingTop());
		assertEquals(16, label.getPaddingRight());
		assertEquals(15, label.getPaddingBottom());
	}
	
	@Test
	public void sizeFlagsAndRelativeRulesAreKept(){
		RelativeLayout root = new RelativeLayout(context);
		TextView top = text();
		top.setId(7);
		RelativeLayout.LayoutParams below = params(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		below.addRule(RelativeLayout.BELOW, 7);
		TextView under = text();
		root.addView(top, params(new RelativeLayout.LayoutParams(40, RelativeLayout.LayoutParams.MATCH_PARENT)));
		root.addView(under, below);
		
		Resize.ResizeRelativeLayout(root, 2, 1.5);
		
		// MATCH_PARENT and WRAP_CONTENT are negative flags, not sizes, and are expected back
		// unchanged while the width of 40 becomes 80.
		assertBox(top, 80, RelativeLayout.LayoutParams.MATCH_PARENT, 20, 30, 60, 60);
		assertBox(under, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 20, 30, 60, 60);
		// The BELOW rule pointing at id 7 must survive the params being rescaled.
		assertEquals(7, ((RelativeLayout.LayoutParams)under.getLayoutParams()).getRule(RelativeLayout.BELOW));
	}
	
	@Test
	public void imageButtonKeepsPaddingAndHorizontalScrollViewChildrenAreLeft(){
		LinearLayout root = new LinearLayout(context);
		ImageButton button = new ImageButton(context);
		button.setPadding(4, 6, 8, 10);
		HorizontalScrollView strip = new HorizontalScrollView(context);
		TextView inStrip = text();
		strip.addView(inStrip, params(new FrameLayout.LayoutParams(50, 30)));
		root.addView(button, params(new LinearLayout.LayoutParams(60, 80)));
		root.addView(strip, params(new LinearLayout.LayoutParams(60, 80)));
		
		Resize.ResizeLinearLayout(root, 2, 1.5);
		
		// The button's size and margins scale, but its padding of 4 and 10 stays as set.
		assertBox(button, 120, 120, 20, 30, 60, 60);
		assertEquals(4, button.getPaddingLeft());
		assertEquals(10, button.getPaddingBottom());
		assertBox(strip, 120, 120, 20, 30, 60, 60);
		// The HorizontalScrollView itself is scaled, but its child keeps its original size,
		// margins and text size.
		assertBox(inStrip, 50, 30, 10, 20, 30, 40);
		assertEquals(20f, inStrip.getTextSize(), 0);
	}
}
