/*
 * Shows an order-by label beside an icon as one centred, clickable row, which is inflated from a
 * layout when the view is built. When built from XML the label comes from the first OrderButton
 * attribute. Clicks go to an OrderByClickListener that is handed this view, and callers register
 * an OrderByChangeListener through setOnOrderClickListener.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;

public class OrderByButton extends LinearLayout{
	private String mOrderName;
	ImageView mOrderIcon;
	/**
	 * Starts at 0, and nothing in this class changes it.
	 */
	int mOrderBy = 0;
	OrderByChangeListener mOnClickListener;
	public OrderByButton(Context context) {
		super(context);
		init();
	}
	
	public OrderByButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderButton);
		mOrderName = typedArray.getString(0);
		typedArray.recycle();
		init();
	}
	
	private void init(){
		// In the layout editor no child is inflated, so the preview shows an empty row.
		if(isInEditMode()) return;
		this.setGravity(Gravity.CENTER);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		addView(inflater.inflate(R.layout.ui_component_orderbybutton, null));
		mOrderIcon = (ImageView)findViewById(R.id.iv_logo);
		((TextView)findViewById(R.id.tv_name)).setText(mOrderName);
		setOnClickListener(new OrderByClickListener(this));
	}
	
	public void setOnOrderClickListener(OrderByChangeListener onClickListener){
		mOnClickListener = onClickListener;
	}
}
