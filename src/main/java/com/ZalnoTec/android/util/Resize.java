/*
 * Scales an inflated view tree in place by a width factor and a height factor. The entry method
 * finds the current activity's background RelativeLayout, hides it, and posts a delayed task that
 * scales it and shows it again. Three walkers, one per container kind, visit each direct child.
 * Each picks a branch by substring match on the child's class name, multiplies text size, padding,
 * fixed width and height and margins, then recurses into nested containers through the matching
 * walker. Shared state is read from Global: the activity, the isneedResize flag and the two scale
 * factors.
 */
package com.ZalnoTec.android.util;

import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZalnoTec.android.R;

/**
 * Every method is static and void and mutates the views it is given, so running a walker twice on
 * the same tree multiplies every size twice.
 */
public class Resize {
	
	//hide the background layout, scale it after a short delay, then show it again
	public static void general_bg_resize(){
		// The lookup and the RelativeLayout cast run even when isneedResize is false; only the
		// scaling below depends on the flag.
		final RelativeLayout background = (RelativeLayout)Global.current_activity.findViewById(R.id.background);
		if(Global.isneedResize){
			background.setVisibility(View.GONE);
			// A Handler built with no arguments posts to the calling thread's Looper, so this must
			// be called on a thread that has one, normally the UI thread; run() then executes
			// there after about 100 ms.
			new Handler().postDelayed(new Runnable() {			
				@Override
				public void run() {
					// The scale factors are read from Global when the task runs, not when it is
					// posted, so changes made during the delay are used; background is final so
					// the anonymous Runnable can capture it.
					Resize.ResizeRelativeLayout(background, Global.Scale_W_P, Global.Scale_H_P);
					// The whole subtree is scaled synchronously before this, so it becomes visible
					// already at its new size.
					background.setVisibility(View.VISIBLE);
				}
			}, 100);
		}
	}
	
	/**
	 * Children of a ScrollView carry FrameLayout.LayoutParams, which is why every branch here
	 * casts to that type. A nested ScrollView has no branch of its own and falls to the last case,
	 * so its content is not visited.
	 */
	public static void ResizeScrollView(ScrollView bg,double Scale_W,double Scale_H){
		for(int i=0;i<bg.getChildCount();i++){
			// getClass().toString() yields text like "class android.widget.EditText", so a
			// subclass whose name contains one of these words takes that branch too.
			if(bg.getChildAt(i).getClass().toString().contains("EditText")){
				EditText v = (EditText)bg.getChildAt(i);
				
				//resize font size
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
				FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams)v.getLayoutParams();
				
				//resize padding
				v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
				
				// resize
				if((rl.height!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=FrameLayout.LayoutParams.WRAP_CONTENT)){
				// MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative sentinels that
				// multiplication would turn into other values, so only fixed pixel sizes scale,
				// e.g. height 80 at Scale_H 1.5 becomes 120.
				rl.height = (int)(rl.height * Scale_H);
				}
				if((rl.width!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=FrameLayout.LayoutParams.WRAP_CONTENT)){
				rl.width = (int)(rl.width * Scale_W);
				}
				
				// position
				rl.setMargins((int)(rl.leftMargin * Scale_W),
		                (int)(rl.topMargin * Scale_H),
		                (int)(rl.rightMargin * Scale_W),
		                (int)(rl.bottomMargin * Scale_H));
				
				// The params object was changed in place; setting it again makes the view request
				// a new layout with the new values.
				v.setLayoutParams(rl);
			}else
				if((bg.getChildAt(i).getClass().toString().contains("TextView"))){
				// Same steps as the EditText branch. A class such as AutoCompleteTextView also
				// lands here because its name contains "TextView".
				TextView v = (TextView)bg.getChildAt(i);
				
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
				FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams)v.getLayoutParams();
				
				// Each side scales by its own axis, e.g. left padding 10 at Scale_W 1.25 becomes
				// 12, since 12.5 is truncated.
				v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
				
				if((rl.height!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=FrameLayout.LayoutParams.WRAP_CONTENT)){
				rl.height = (int)(rl.height * Scale_H);
				}
				if((rl.width!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=FrameLayout.LayoutParams.WRAP_CONTENT)){
				rl.width = (int)(rl.width * Scale_W);
				}
				
				// Margins truncate toward zero like the other values, e.g. a left margin of 15 at
				// Scale_W 0.5 becomes 7.
				rl.setMargins((int)(rl.leftMargin * Scale_W),
		                (int)(rl.topMargin * Scale_H),
		                (int)(rl.rightMargin * Scale_W),
		                (int)(rl.bottomMargin * Scale_H));
				
				v.setLayoutParams(rl);
			}else
				if((bg.getChildAt(i).getClass().toString().contains("Button"))&&(!bg.getChildAt(i).getClass().toString().contains("ImageButton")))
					{
					// ImageButton is excluded because it is an ImageView, not a Button, so this
					// cast would throw a ClassCastException for it. Names like RadioButton or
					// ToggleButton still match, and they are Button subclasses.
					Button v = (Button)bg.getChildAt(i);
					
					v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
					
					v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
					// The params are fetched after the padding call; padding lives on the view and
					// not in the params, so the order does not change the result.
					FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams)v.getLayoutParams();
					if((rl.height!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=FrameLayout.LayoutParams.WRAP_CONTENT)){
					rl.height = (int)(rl.height * Scale_H);
					}
					if((rl.width!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=FrameLayout.LayoutParams.WRAP_CONTENT)){
					rl.width = (int)(rl.width * Scale_W);
					}
					rl.setMargins((int)(rl.leftMargin * Scale_W),
			                (int)(rl.topMargin * Scale_H),
			                (int)(rl.rightMargin * Scale_W),
			                (int)(rl.bottomMargin * Scale_H));

					v.setLayoutParams(rl);
					}else
					if((bg.getChildAt(i).getClass().toString().contains("RelativeLayout"))){
						// The container's own size and margins are scaled against its ScrollView
						// parent before its children are scaled against it.
						FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
						if((rl.height!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=FrameLayout.LayoutParams.WRAP_CONTENT)){
						rl.height = (int)(rl.height * Scale_H);
						}
						if((rl.width!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=FrameLayout.LayoutParams.WRAP_CONTENT)){
						rl.width = (int)(rl.width * Scale_W);
						}
						rl.setMargins((int)(rl.leftMargin * Scale_W),
				                (int)(rl.topMargin * Scale_H),
				                (int)(rl.rightMargin * Scale_W),
				                (int)(rl.bottomMargin * Scale_H));
						bg.getChildAt(i).setLayoutParams(rl);
						RelativeLayout r = (RelativeLayout)bg.getChildAt(i);
						// The nested RelativeLayout's children use RelativeLayout params, so they
						// go to that walker.
						ResizeRelativeLayout(r, Scale_W, Scale_H);
					}else
						if((bg.getChildAt(i).getClass().toString().contains("LinearLayout"))){
							FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
							if((rl.height!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=FrameLayout.LayoutParams.WRAP_CONTENT)){
							rl.height = (int)(rl.height * Scale_H);
							}
							if((rl.width!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=FrameLayout.LayoutParams.WRAP_CONTENT)){
							rl.width = (int)(rl.width * Scale_W);
							}
							rl.setMargins((int)(rl.leftMargin * Scale_W),
					                (int)(rl.topMargin * Scale_H),
					                (int)(rl.rightMargin * Scale_W),
					                (int)(rl.bottomMargin * Scale_H));
							bg.getChildAt(i).setLayoutParams(rl);
							// The cast is safe only because the class name contained
							// "LinearLayout"; its children are then scaled by the LinearLayout
							// walker.
							LinearLayout l = (LinearLayout)bg.getChildAt(i);
							ResizeLinearLayout(l, Scale_W, Scale_H);
						}else{
							// Any other view, such as an ImageView, ImageButton or nested
							// ScrollView, gets only its size and margins scaled. Text and padding
							// are left as they are, and it is not recursed into.
							FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
							if((rl.height!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=FrameLayout.LayoutParams.WRAP_CONTENT)){
							rl.height = (int)(rl.height * Scale_H);
							}
							if((rl.width!=FrameLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=FrameLayout.LayoutParams.WRAP_CONTENT)){
							rl.width = (int)(rl.width * Scale_W);
							}
							rl.setMargins((int)(rl.leftMargin * Scale_W),
					                (int)(rl.topMargin * Scale_H),
					                (int)(rl.rightMargin * Scale_W),
					                (int)(rl.bottomMargin * Scale_H));
							bg.getChildAt(i).setLayoutParams(rl);
						}
		}
		
	}
	
	/**
	 * Children of a RelativeLayout carry RelativeLayout.LayoutParams. Compared with the ScrollView
	 * walker, each branch also writes the params' rules back, and nested ScrollViews are handled.
	 * The walkers call each other, so recursion depth equals the depth of container nesting.
	 */
	public static void ResizeRelativeLayout(RelativeLayout bg,double Scale_W,double Scale_H){
		
		for(int i=0;i<bg.getChildCount();i++){
			if(bg.getChildAt(i).getClass().toString().contains("EditText")){
				EditText v = (EditText)bg.getChildAt(i);
				
				//resize font size
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
				RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)v.getLayoutParams();
				//re-apply current rules
				int [] rules = rl.getRules();
				// Each index of the rules array is used as the rule verb and its entry as the
				// anchor, so every rule present before is written back with the same value.
				for(int j=0; j<rules.length;j++){
					rl.addRule(j,rules[j]);
				}
								
				//resize padding
				v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
				//resize
				if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
				rl.height = (int)(rl.height * Scale_H);
				}
				if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
				rl.width = (int)(rl.width * Scale_W);
				}
				
				//position              
				rl.setMargins((int)(rl.leftMargin * Scale_W),
		                (int)(rl.topMargin * Scale_H),
		                (int)(rl.rightMargin * Scale_W),
		                (int)(rl.bottomMargin * Scale_H));
								
				v.setLayoutParams(rl);
			}else
				if((bg.getChildAt(i).getClass().toString().contains("TextView"))){
				TextView v = (TextView)bg.getChildAt(i);
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
				RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)v.getLayoutParams();
				//resize padding
				v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
				//re-apply current rules
				int [] rules = rl.getRules();
				for(int j=0; j<rules.length;j++){
					rl.addRule(j,rules[j]);					
				}				
				
				if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
				rl.height = (int)(rl.height * Scale_H);
				}
				if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
				rl.width = (int)(rl.width * Scale_W);
				}
				
				//position              
				rl.setMargins((int)(rl.leftMargin * Scale_W),
		                (int)(rl.topMargin * Scale_H),
		                (int)(rl.rightMargin * Scale_W),
		                (int)(rl.bottomMargin * Scale_H));
								
				v.setLayoutParams(rl);
			}else
				if((bg.getChildAt(i).getClass().toString().contains("Button"))&&(!bg.getChildAt(i).getClass().toString().contains("ImageButton")))
					{
					// The ImageButton exclusion matters here too: without it the Button cast would
					// fail for that class.
					Button v = (Button)bg.getChildAt(i);
					v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));	
					v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
					RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)v.getLayoutParams();
					if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
					rl.height = (int)(rl.height * Scale_H);
					}
					if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
					rl.width = (int)(rl.width * Scale_W);
					}
										
					//position              
					rl.setMargins((int)(rl.leftMargin * Scale_W),
					                (int)(rl.topMargin * Scale_H),
					                (int)(rl.rightMargin * Scale_W),
					                (int)(rl.bottomMargin * Scale_H));
										
					//re-apply current rules
					int [] rules = rl.getRules();
					// In this branch rules are written back after the margins are set; setMargins
					// touches only the margin fields, so both orders give the same params.
					for(int j=0; j<rules.length;j++){
						rl.addRule(j,rules[j]);					
					}			
					
					v.setLayoutParams(rl);	
				}else
					if((bg.getChildAt(i).getClass().toString().contains("ScrollView"))&&(!bg.getChildAt(i).getClass().toString().contains("HorizontalScrollView"))){
					
						// This branch is checked before the RelativeLayout and LinearLayout ones.
						// HorizontalScrollView is excluded because it does not extend ScrollView,
						// so the cast at the end of the branch would fail; it falls to the last
						// case.
						RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
						if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
						rl.height = (int)(rl.height * Scale_H);
						}
						if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
						rl.width = (int)(rl.width * Scale_W);
						}
						
						//position              
						rl.setMargins((int)(rl.leftMargin * Scale_W),
						                (int)(rl.topMargin * Scale_H),
						                (int)(rl.rightMargin * Scale_W),
						                (int)(rl.bottomMargin * Scale_H));
											
						//re-apply current rules
						int [] rules = rl.getRules();
						for(int j=0; j<rules.length;j++){
							rl.addRule(j,rules[j]);					
						}			
						
						bg.getChildAt(i).setLayoutParams(rl);
						
						ScrollView r = (ScrollView)bg.getChildAt(i);
						// The ScrollView's own params are scaled first, then its children through
						// the ScrollView walker, which expects FrameLayout params.
						ResizeScrollView(r, Scale_W, Scale_H);
					}else
					if((bg.getChildAt(i).getClass().toString().contains("RelativeLayout"))){
						// A nested RelativeLayout is scaled against this parent, then recursed
						// into with the same factors, so factors never compound within one call.
						RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
						if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
						rl.height = (int)(rl.height * Scale_H);
						}
						if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
						rl.width = (int)(rl.width * Scale_W);
						}
						
						//position              
						rl.setMargins((int)(rl.leftMargin * Scale_W),
						                (int)(rl.topMargin * Scale_H),
						                (int)(rl.rightMargin * Scale_W),
						                (int)(rl.bottomMargin * Scale_H));
											
						//re-apply current rules
						int [] rules = rl.getRules();
						for(int j=0; j<rules.length;j++){
							rl.addRule(j,rules[j]);					
						}			
						
						bg.getChildAt(i).setLayoutParams(rl);
						
						RelativeLayout r = (RelativeLayout)bg.getChildAt(i);
						// Recursion ends at leaf views, which take a non-container branch, or at
						// containers with no children, where the loop does not run.
						ResizeRelativeLayout(r, Scale_W, Scale_H);	
					}else
						if(bg.getChildAt(i).getClass().toString().contains("LinearLayout")){
							// The LinearLayout's own params are still RelativeLayout params
							// because it sits inside a RelativeLayout; only its children use
							// LinearLayout params.
							RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
							if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
							rl.height = (int)(rl.height * Scale_H);
							}
							if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
							rl.width = (int)(rl.width * Scale_W);
							}
							
							//position              
							rl.setMargins((int)(rl.leftMargin * Scale_W),
							                (int)(rl.topMargin * Scale_H),
							                (int)(rl.rightMargin * Scale_W),
							                (int)(rl.bottomMargin * Scale_H));
												
							//re-apply current rules
							int [] rules = rl.getRules();
							for(int j=0; j<rules.length;j++){
								rl.addRule(j,rules[j]);					
							}			
							
							bg.getChildAt(i).setLayoutParams(rl);
							
							LinearLayout l = (LinearLayout)bg.getChildAt(i);
							ResizeLinearLayout(l, Scale_W, Scale_H);	
						}else{
						// Catch-all for views with no special handling: size, rules and margins
						// only, with no text, padding or recursion.
						RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
						if((rl.height!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.height!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
						rl.height = (int)(rl.height * Scale_H);
						}
						if((rl.width!=RelativeLayout.LayoutParams.MATCH_PARENT)&&(rl.width!=RelativeLayout.LayoutParams.WRAP_CONTENT)){
						rl.width = (int)(rl.width * Scale_W);
						}
						//re-apply current rules
						int [] rules = rl.getRules();											
						for(int j=0; j<rules.length;j++){
						rl.addRule(j,rules[j]);				
						}							
						
						rl.setMargins((int)(rl.leftMargin * Scale_W),
						                (int)(rl.topMargin * Scale_H),
						                (int)(rl.rightMargin * Scale_W),
						                (int)(rl.bottomMargin * Scale_H));
									
						bg.getChildAt(i).setLayoutParams(rl);									
					}			
		}            
	}
	
/**
 * Children of a LinearLayout carry LinearLayout.LayoutParams. They have no rules to write back,
 * and their weight and gravity fields are left untouched. Only width, height and margins change,
 * so weighted space is still split in the same ratio.
 */
public static void ResizeLinearLayout(LinearLayout bg,double Scale_W,double Scale_H){
		
		for(int i=0;i<bg.getChildCount();i++){
			// Here padding is scaled before text size, the reverse of the other walkers. The two
			// touch separate properties, so the order does not change the result.
			if(bg.getChildAt(i).getClass().toString().contains("EditText")){
				EditText v = (EditText)bg.getChildAt(i);
						
				//resize padding
				v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
				//resize font size
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
				// A cast failure here would mean the view's params do not match its LinearLayout
				// parent.
				LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)v.getLayoutParams();
				
				//resize
				if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
				ll.height = (int)(ll.height * Scale_H);
				}
				if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
				ll.width = (int)(ll.width * Scale_W);
				}
				
				//position              
				ll.setMargins((int)(ll.leftMargin * Scale_W),
		                (int)(ll.topMargin * Scale_H),
		                (int)(ll.rightMargin * Scale_W),
		                (int)(ll.bottomMargin * Scale_H));
												
				v.setLayoutParams(ll);
			}else
				if((bg.getChildAt(i).getClass().toString().contains("TextView"))){
				// Same steps as the EditText branch, for any class name that contains "TextView"
				// but not "EditText".
				TextView v = (TextView)bg.getChildAt(i);
				
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));
				
				//resize padding
				v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
				LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)v.getLayoutParams();
								
				if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
				ll.height = (int)(ll.height * Scale_H);
				}
				if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
				ll.width = (int)(ll.width * Scale_W);
				}
				
				//position              
				ll.setMargins((int)(ll.leftMargin * Scale_W),
		                (int)(ll.topMargin * Scale_H),
		                (int)(ll.rightMargin * Scale_W),
		                (int)(ll.bottomMargin * Scale_H));
												
				v.setLayoutParams(ll);
			}else
				if((bg.getChildAt(i).getClass().toString().contains("Button"))&&(!bg.getChildAt(i).getClass().toString().contains("ImageButton")))
					{
					// Example of the sentinel check: width WRAP_CONTENT is skipped, while height
					// 48 at Scale_H 2.0 becomes 96.
					Button v = (Button)bg.getChildAt(i);
					v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(v.getTextSize()*Scale_H));	
					v.setPadding( (int)(v.getPaddingLeft()*Scale_W), (int)(v.getPaddingTop()*Scale_H) ,(int)(v.getPaddingRight()*Scale_W), (int)(v.getPaddingBottom()*Scale_H) );
					LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)v.getLayoutParams();
					if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
					ll.height = (int)(ll.height * Scale_H);
					}
					if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
					ll.width = (int)(ll.width * Scale_W);
					}
										
					//position              
					ll.setMargins((int)(ll.leftMargin * Scale_W),
					                (int)(ll.topMargin * Scale_H),
					                (int)(ll.rightMargin * Scale_W),
					                (int)(ll.bottomMargin * Scale_H));
										
					v.setLayoutParams(ll);	
				}else
					if((bg.getChildAt(i).getClass().toString().contains("RelativeLayout"))){
						// The cast is taken before the params are changed, but it only keeps a
						// reference; recursion still happens after the new params are set.
						RelativeLayout r = (RelativeLayout)bg.getChildAt(i);
						LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
						if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
						ll.height = (int)(ll.height * Scale_H);
						}
						if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
						ll.width = (int)(ll.width * Scale_W);
						}
				
						//position              
						ll.setMargins((int)(ll.leftMargin * Scale_W),
						                (int)(ll.topMargin * Scale_H),
						                (int)(ll.rightMargin * Scale_W),
						                (int)(ll.bottomMargin * Scale_H));
											
						bg.getChildAt(i).setLayoutParams(ll);
						// The container's own params are set before its children are scaled, so
						// each level scales relative to its already scaled parent.
						ResizeRelativeLayout(r, Scale_W, Scale_H);	
					}else
						if(bg.getChildAt(i).getClass().toString().contains("ScrollView")&&(!bg.getChildAt(i).getClass().toString().contains("HorizontalScrollView"))){
							// Checked after the RelativeLayout branch and before the LinearLayout one; the
							// class names do not overlap, so order only matters for the ScrollView
							// and HorizontalScrollView pair.
							ScrollView r = (ScrollView)bg.getChildAt(i);
							// The ScrollView's own params belong to this LinearLayout, while its
							// child gets FrameLayout params in ResizeScrollView.
							LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
							if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
							ll.height = (int)(ll.height * Scale_H);
							}
							if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
							ll.width = (int)(ll.width * Scale_W);
							}
					
							//position              
							ll.setMargins((int)(ll.leftMargin * Scale_W),
							                (int)(ll.topMargin * Scale_H),
							                (int)(ll.rightMargin * Scale_W),
							                (int)(ll.bottomMargin * Scale_H));
		
							bg.getChildAt(i).setLayoutParams(ll);
							
							// Children are visited through the ScrollView walker, which in turn
							// can reach back into this one for a nested LinearLayout.
							ResizeScrollView(r, Scale_W, Scale_H);
						}else
							if((bg.getChildAt(i).getClass().toString().contains("LinearLayout"))){
								// Reached only for names that contain "LinearLayout" and matched
								// none of the branches above.
								LinearLayout l = (LinearLayout)bg.getChildAt(i);
								LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
								if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
								ll.height = (int)(ll.height * Scale_H);
								}
								if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
								ll.width = (int)(ll.width * Scale_W);
								}
								
								//position              
								ll.setMargins((int)(ll.leftMargin * Scale_W),
								                (int)(ll.topMargin * Scale_H),
								                (int)(ll.rightMargin * Scale_W),
								                (int)(ll.bottomMargin * Scale_H));
									
								bg.getChildAt(i).setLayoutParams(ll);
								// Recursion uses the same factors, so a child at depth three is
								// scaled once, not three times.
								ResizeLinearLayout(l, Scale_W, Scale_H);	
							}else{
						// Fallback for any other view: only fixed sizes and margins change, and it
						// is not recursed into.
						LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)bg.getChildAt(i).getLayoutParams();
						if((ll.height!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.height!=LinearLayout.LayoutParams.WRAP_CONTENT)){
						ll.height = (int)(ll.height * Scale_H);
						}
						if((ll.width!=LinearLayout.LayoutParams.MATCH_PARENT)&&(ll.width!=LinearLayout.LayoutParams.WRAP_CONTENT)){
						ll.width = (int)(ll.width * Scale_W);
						}
						
						//position              
						ll.setMargins((int)(ll.leftMargin * Scale_W),
						                (int)(ll.topMargin * Scale_H),
						                (int)(ll.rightMargin * Scale_W),
						                (int)(ll.bottomMargin * Scale_H));
											
						bg.getChildAt(i).setLayoutParams(ll);									
					}			
		}            
	}
}
