/*
 * Provides a reusable top bar view by inflating one fixed layout into itself. It offers setters
 * that fill and show a title, a left area and two right areas, each holding text and an optional
 * icon, plus getters so screens can attach click listeners. Every setter relies on init_layout,
 * which both constructors run. The text setters make their area VISIBLE and the hide methods set
 * it back to GONE. The one-argument variants hide the area's icon, while the two-argument ones
 * show it with the given drawable resource.
 */
package com.quadatro.quadatro.utils.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadatro.quadatro.R;

public class MyTitleBar extends LinearLayout {
	Context context;
	
	View v;
	
	
	RelativeLayout real_top_layout;
	
	TextView menu_top_title;
	TextView menu_top_right;

	TextView menu_top_right_two;
	TextView menu_top_left;

	ImageView menu_top_left_ico;
	ImageView menu_top_right_ico;
	ImageView menu_top_right_two_ico;

	LinearLayout menu_topll_left;
	LinearLayout menu_topll_right;

	LinearLayout menu_topll_right_two;
	
	
	ImageView mMenuTopArrow;

	/**
	 * Points at the same view as real_top_layout, since init_layout looks both up by the same id.
	 */
	RelativeLayout mRelativeLayout;
	
	View ll_view_line;

	public RelativeLayout getRelativeLayout() {
		return mRelativeLayout;
	}

	/**
	 * Replaces only this reference; the view already shown in the bar does not change.
	 */
	public void setRelativeLayout(RelativeLayout relativeLayout) {
		this.mRelativeLayout = relativeLayout;
	}

	public ImageView getMenuTopArrow() {
		return mMenuTopArrow;
	}

	

	/**
	 * Like setRelativeLayout, this swaps only the stored reference, not the displayed arrow.
	 */
	public void setMenuTopArrow(ImageView menuTopArrow) {
		this.mMenuTopArrow = menuTopArrow;
	}
	

	public MyTitleBar(Context _context) {
		super(_context);
		context = _context;
		init_layout(context);
	}
	

	/**
	 * Used when the bar is declared in XML; attrs go to LinearLayout and are not read here.
	 */
	public MyTitleBar(Context _context, AttributeSet attrs) {
		super(_context, attrs);

	
		context = _context;
		init_layout(context);
	}

	
	@SuppressLint("InflateParams")
	void init_layout(Context context) {
		v = LayoutInflater.from(context).inflate(R.layout.view_mytitle_bar, null, false);

		real_top_layout = (RelativeLayout) v.findViewById(R.id.real_top_layout);
		
		menu_top_title = (TextView) v.findViewById(R.id.menu_top_title);
		
		menu_top_right = (TextView) v.findViewById(R.id.menu_top_right);
		menu_top_right_two = (TextView) v.findViewById(R.id.menu_top_right_two);
		menu_top_left = (TextView) v.findViewById(R.id.menu_top_left);
		
		menu_top_left_ico = (ImageView) v.findViewById(R.id.menu_top_left_ico);
		menu_top_right_ico = (ImageView) v.findViewById(R.id.menu_top_right_ico);
		menu_top_right_two_ico = (ImageView) v.findViewById(R.id.menu_top_right_two_ico);
		
		menu_topll_left = (LinearLayout) v.findViewById(R.id.menu_topll_left);
		menu_topll_right = (LinearLayout) v.findViewById(R.id.menu_topll_right);
		menu_topll_right_two = (LinearLayout) v.findViewById(R.id.menu_topll_right_two);
		
		ll_view_line = v.findViewById(R.id.ll_view_line); 
		
		mMenuTopArrow = (ImageView) v.findViewById(R.id.iv_type);
		
		mRelativeLayout = (RelativeLayout) v.findViewById(R.id.real_top_layout);

		// Inflating with a null root drops the XML root's layout params, so width is set to match
		// parent and height to wrap content here before the view is added as the bar's child.
		android.widget.LinearLayout.LayoutParams mParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		v.setLayoutParams(mParams);
		addView(v);
	}

	/**
	 * layout的背景颜色
	 * @param color
	 */
	public void setLayoutBackground(String color){
		// Color.parseColor throws IllegalArgumentException for an unknown string; it accepts forms
		// such as #RRGGBB and #AARRGGBB, for example "#FFFFFF". The same colour goes to the top
		// layout and to each side area.
		real_top_layout.setBackgroundColor(Color.parseColor(color));
		menu_topll_left.setBackgroundColor(Color.parseColor(color));
		menu_topll_left.setBackgroundColor(Color.parseColor(color));
		
		menu_topll_right.setBackgroundColor(Color.parseColor(color));
		menu_topll_right_two.setBackgroundColor(Color.parseColor(color));
	}
	
	
	
	
	
	
	/**
	 * The int is a string resource id, not a number to print; a plain value such as 5 is looked up
	 * as a resource and throws Resources.NotFoundException.
	 */
	public void setTitleText(int text) {
		menu_top_title.setText(text);
	}


	public void setTitleText(String text) {
		menu_top_title.setText(text);
	}

	/**
	 * @param text
	 * @param ico 大图标
	 */
	public void setLeftText(String text,int ico) {
		menu_topll_left.setVisibility(View.VISIBLE);
		menu_top_left.setText(text);

		menu_top_left_ico.setVisibility(View.VISIBLE);
		menu_top_left_ico.setImageResource(ico);
	}

	public void setLeftText(String text) {
		menu_topll_left.setVisibility(View.VISIBLE);
		menu_top_left.setText(text);
		menu_top_left_ico.setVisibility(View.GONE);
	}
	/**
	 * TextView.setTextSize reads the value in sp, so 16 means 16sp; the call also makes the left
	 * area visible.
	 */
	public void setLeftTextSize(int textSize) {
		menu_topll_left.setVisibility(View.VISIBLE);
		menu_top_left.setTextSize(textSize);
	}
	
	
	public LinearLayout getLeftLinearLayout(){
		return menu_topll_left;
	}
	/**
	 * 返回右边点击view
	 * @return
	 */
	public LinearLayout getRightLinearLayout(){
		return menu_topll_right;
	}
	public LinearLayout getRightTwoLinearLayout(){
		return menu_topll_right_two;
	}
	
	public TextView getTopTextView(){
		return menu_top_title;
	}
	public TextView getRightTextView(){
		return   menu_top_right;
	}
	public TextView getRightTwoTextView(){
		return menu_top_right_two;
	}
	public TextView getLeftTextView(){
		return menu_top_left;
	}
	
	public void setRightText(String text,int ico) {
		menu_topll_right.setVisibility(View.VISIBLE);
		// If ComCheckhelper.isNullOrEmpty reports the text empty, only the text view is hidden, so
		// the right area can show just the icon.
		if(ComCheckhelper.isNullOrEmpty(text)){
			menu_top_right.setVisibility(View.GONE);
		}else{
			menu_top_right.setVisibility(View.VISIBLE);
			menu_top_right.setText(text);
		}
		menu_top_right_ico.setVisibility(View.VISIBLE);
		menu_top_right_ico.setImageResource(ico);
	}

	/**
	 * 0 selects CENTER_INSIDE and 1 selects FIT_XY; any other value leaves the current scale type.
	 */
	public void setRightImageScaleType(int mType){
		switch (mType){
			case 0://CENTER_INSIDE
				menu_top_right_ico.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				break;
			case 1://FIT_XY
				menu_top_right_ico.setScaleType(ImageView.ScaleType.FIT_XY);
				break;
		}
	}
	
	/**
	 * Takes a colour value such as Color.RED, not a resource id.
	 */
	public void setRightTextColor(int color){
		menu_top_right.setTextColor(color);
	}
	
	public void setRightTwoText(String text,int ico) {
		menu_topll_right_two.setVisibility(View.VISIBLE);
		// Unlike setRightText, this makes no empty check, so the text view keeps its visibility
		// whatever text is given.
		menu_top_right_two.setText(text);
		menu_top_right_two_ico.setVisibility(View.VISIBLE);
		menu_top_right_two_ico.setImageResource(ico);
	}
	
	public void setRightText(String text) {
		menu_topll_right.setVisibility(View.VISIBLE);
		if(ComCheckhelper.isNullOrEmpty(text)){
			menu_top_right.setVisibility(View.GONE);
		}else{
			menu_top_right.setVisibility(View.VISIBLE);
			menu_top_right.setText(text);
		}
		menu_top_right_ico.setVisibility(View.GONE);
	}
	public void setRightTwoText(String text) {
		menu_topll_right_two.setVisibility(View.VISIBLE);
		menu_top_right_two.setText(text);
		menu_top_right_two_ico.setVisibility(View.GONE);		
	}
	
	
	/**
	 * Takes a colour value, not a resource id.
	 */
	public void  setButtonLineColor(int background){
		ll_view_line.setBackgroundColor(background);
	}
	
	/**
	 * A hidden area comes back through its matching text setter, which sets it VISIBLE again.
	 */
	public void hideLeft(){	
		menu_topll_left.setVisibility(View.GONE);
	}
	
	public void hideRight(){		
		menu_topll_right.setVisibility(View.GONE);
	}
	
	public void hideTwoRight(){		
		menu_topll_right_two.setVisibility(View.GONE);
	}

	/**
	 * Hides only the inner top layout; the bar view itself and the inflated root keep their
	 * visibility.
	 */
	public void hideTitleBar() {

		real_top_layout.setVisibility(View.GONE);
	}

}
