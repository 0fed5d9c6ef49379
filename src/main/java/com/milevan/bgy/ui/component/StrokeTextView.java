/*
 * Draws outlined text by stacking two TextViews that hold the same text in a FrameLayout. The
 * first is filled in the text colour, and the second is drawn over it as a 0.6px stroke in the
 * stroke colour. Text, size and both colours are read once from attributes in the two-argument
 * constructor, and nothing updates the children later.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milevan.bgy.R;

public class StrokeTextView extends FrameLayout{
	private String mText = "";
	private float mTextSize = 20;
	private int mTextColor = Color.WHITE;
	private int mStrokeColor = Color.BLACK;
	/**
	 * No attributes are read here, so the text size and both colours keep their defaults.
	 */
	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}
	
	public StrokeTextView(Context context) {
		super(context);
		init();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
		mText = typedArray.getString(0);
		// Attribute indices follow the styleable order of text, size, text colour and stroke
		// colour; the size defaults to 20 pixels.
		mTextSize = typedArray.getDimension(1, 20);
		mTextColor = typedArray.getColor(2, Color.WHITE);
		mStrokeColor = typedArray.getColor(3, Color.BLACK);
		typedArray.recycle();
		
		init();
	}
	
	private void init(){
		TextView topView = new TextView(getContext());
		topView.getPaint().setTextSize(mTextSize);
		topView.setText(mText);
		topView.setTextColor(mTextColor);
		addView(topView);
		
		TextView bottomView = new TextView(getContext());
		bottomView.setText(mText);
		bottomView.setTextColor(mStrokeColor);
		// This copy is added second, so the FrameLayout draws the outline above the filled copy.
		Paint paint = bottomView.getPaint();
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(0.6f);
		paint.setTextSize(mTextSize);
		addView(bottomView);
	}
}
