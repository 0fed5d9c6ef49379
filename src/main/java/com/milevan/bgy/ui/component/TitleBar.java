/*
 * A common title bar that inflates one shared layout, then shows or hides its back button, right
 * button, separators, combined-button group and title according to an integer style from
 * TitleBarStyle. buildTitleBar applies a style and gives the back button a default
 * TitleBarBackListener. setOnClickListener stores a caller's listener, and resetOnClickListener
 * wires it to the controls that style uses, replacing the back button's default. Because
 * buildTitleBar puts the default back handler back, calling setTitleStyle after setOnClickListener
 * leaves the back button on the default while the right controls keep the caller's listener.
 */
package com.milevan.bgy.ui.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;

/**
 * 公共标题栏
 */
public class TitleBar extends FrameLayout{
	/**
	 * One of the TitleBarStyle constants. It is read from the first attribute, defaulting to
	 * STYLE_BACK, or set through setTitleStyle.
	 */
	int mStyle;
	Activity mBindActivity;
	private String mDisplayName;
	private View.OnClickListener mOnClickListener;
	/**
	 * The default back-button handler, built with this bar; the back button's tag carries the
	 * style when it fires.
	 */
	private View.OnClickListener mDefOnClickListener = new TitleBarBackListener(this);
	
	/**
	 * Only inflates the layout and applies no style until setTitleStyle is called, so every
	 * control shows as the layout file defines it.
	 */
	public TitleBar(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		addView(inflater.inflate(R.layout.ui_component_titlebar, null));
	}

	/**
	 * The only constructor that reads attributes and builds the bar; attribute 0 is the style and
	 * attribute 1 is the title text.
	 */
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		mStyle = typedArray.getInt(0, TitleBarStyle.STYLE_BACK);
		mDisplayName = typedArray.getString(1);
		typedArray.recycle();
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		addView(inflater.inflate(R.layout.ui_component_titlebar, null));
		buildTitleBar();
	}

	/**
	 * Like the one-argument form, this reads no attributes and does not build the bar.
	 */
	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		addView(inflater.inflate(R.layout.ui_component_titlebar, null));
	}
	
	/**
	 * Applies mStyle to the inflated views. It first resets the shared parts, then each branch
	 * sets icons and visibility for one style. A style that matches no branch keeps the reset
	 * state, and its title is not set.
	 */
	private void buildTitleBar(){
		// Skipped in the layout editor, so previews show the raw layout.
		if(isInEditMode()) return;
		
		ImageButton ibLeft1 = (ImageButton)findViewById(R.id.ib_left);
		View leftSeparator = findViewById(R.id.v_left_separator);
		View rightseparator = findViewById(R.id.v_right_separator);
		View rightButton = findViewById(R.id.ib_right_1);
		TextView titleTV = (TextView)findViewById(R.id.tv_namebar);
		LinearLayout lLayoutCombinedBtns = (LinearLayout)findViewById(R.id.layout_combined_btns);
		// Separators and the right button start hidden and the title's right arrow is cleared, so
		// switching from a richer style leaves no old controls showing.
		leftSeparator.setVisibility(View.GONE);
		rightseparator.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		titleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);		//重置右图标
		
		// STYLE_BACK only sets the title and the back icon; the right button and separators stay
		// hidden by the reset above.
		if(mStyle == TitleBarStyle.STYLE_BACK){
			titleTV.setText(mDisplayName);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_CONFIRM){
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_confirm_selector);
			
			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		} else if (mStyle == TitleBarStyle.STYLE_BACK_TITLE) {
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_confirm_selector);

			ibLeft1.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE hides the button but keeps its space in the layout.
			ibRight1.setVisibility(View.INVISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.INVISIBLE);

			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_DROP_MENU){
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_drop_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
			// The drop-menu style puts an arrow to the right of the title, and
			// resetOnClickListener makes the title clickable.
			titleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_bar_right_arrow_selector, 0);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_DEFAULT){
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_default_selector);
			
			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_TITLE_MENU){
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_drop_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.INVISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.INVISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
			titleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_bar_right_arrow_selector, 0);
		}else if(mStyle == TitleBarStyle.STYLE_COMBINED_BUTTONS){
			// Shows the combined-button group, whose controls resetOnClickListener wires to the
			// caller's listener.
			lLayoutCombinedBtns.setVisibility(View.VISIBLE);
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_confirm_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.INVISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.INVISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		} else if(mStyle == TitleBarStyle.STYLE_BACK_DELETE) {
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_delete_selector);
			
			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		} else if (mStyle == TitleBarStyle.STYLE_BACK_COLLECT) {
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.button_knowledge_collect_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		} else if (mStyle == TitleBarStyle.STYLE_RETURN_PEOPLE) {
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_return);
			ibRight1.setImageResource(R.drawable.title_bar_people_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}else if(mStyle == TitleBarStyle.STYLE_COMBINED_TEXT_BUTTONS){
			lLayoutCombinedBtns.setVisibility(View.VISIBLE);
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ImageButton ibBottomRight = (ImageButton)findViewById(R.id.ib_bottom_right);
			View rightSeparator2 = findViewById(R.id.v_right_separator_2);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_confirm_selector);
			ibBottomRight.setBackgroundResource(R.drawable.bg_title_text_selector);
			// The text-button variant hides the second right separator and gives the bottom-right
			// button a text background.
			rightSeparator2.setVisibility(View.GONE);
			
			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.INVISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.INVISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_MORE) {
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_more_functions_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_SHARE) {
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_share_selector);
			

			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_PEOPLE){
			ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
			ibLeft1.setImageResource(R.drawable.title_bar_go_back_selector);
			ibRight1.setImageResource(R.drawable.title_bar_people_selector);
			
			ibLeft1.setVisibility(View.VISIBLE);
			ibRight1.setVisibility(View.VISIBLE);
			leftSeparator.setVisibility(View.VISIBLE);
			rightseparator.setVisibility(View.VISIBLE);
			
			titleTV.setText(mDisplayName);
			titleTV.setVisibility(View.VISIBLE);
		}
		// The style rides on the back button's tag, so a shared click listener can tell which
		// style was active.
		ibLeft1.setTag(mStyle);
		// Runs on every style change and replaces any listener that resetOnClickListener had put
		// on the back button.
		ibLeft1.setOnClickListener(mDefOnClickListener);
	}
	
	/**
	 * 重新设置按钮点击事件
	 */
	private void resetOnClickListener(){
		ImageButton ibLeft1 = (ImageButton)findViewById(R.id.ib_left);
		ImageButton ibRight1 = (ImageButton)findViewById(R.id.ib_right_1);
		// STYLE_BACK wires no right control; only the back button below is set.
		if(mStyle == TitleBarStyle.STYLE_BACK){
			//只有左按钮
		}else if(mStyle == TitleBarStyle.STYLE_BACK_CONFIRM){
			ibRight1.setOnClickListener(mOnClickListener);
		}else if (mStyle == TitleBarStyle.STYLE_BACK_TITLE) {
			ibRight1.setOnClickListener(mOnClickListener);
		}else if (mStyle == TitleBarStyle.STYLE_BACK_MORE) {
			ibRight1.setOnClickListener(mOnClickListener);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_DROP_MENU){
			((TextView)findViewById(R.id.tv_namebar)).setOnClickListener(mOnClickListener);
			// The drop-menu style answers clicks on both the title text and the right button.
			ibRight1.setOnClickListener(mOnClickListener);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_DEFAULT){
			ibRight1.setOnClickListener(mOnClickListener);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_DELETE) {
			ibRight1.setOnClickListener(mOnClickListener);
		} else if(mStyle == TitleBarStyle.STYLE_BACK_TITLE_MENU){
			((TextView)findViewById(R.id.tv_namebar)).setOnClickListener(mOnClickListener);
		}else if(mStyle == TitleBarStyle.STYLE_COMBINED_BUTTONS || mStyle == TitleBarStyle.STYLE_COMBINED_TEXT_BUTTONS){
			// The combined styles send both the bottom-right control and v_right_separator_2 to
			// the caller's listener instead of the right button.
			ImageButton ibRight2 = (ImageButton)findViewById(R.id.ib_bottom_right);
			ImageButton ibRight3 = (ImageButton)findViewById(R.id.v_right_separator_2);
			ibRight2.setOnClickListener(mOnClickListener);
			ibRight3.setOnClickListener(mOnClickListener);
		}else if (mStyle == TitleBarStyle.STYLE_BACK_COLLECT) {
			ibRight1.setOnClickListener(mOnClickListener);
		}else if (mStyle == TitleBarStyle.STYLE_RETURN_PEOPLE) {
			ibRight1.setOnClickListener(mOnClickListener);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_SHARE){
			ibRight1.setOnClickListener(mOnClickListener);
		}else if(mStyle == TitleBarStyle.STYLE_BACK_PEOPLE){
			ibRight1.setOnClickListener(mOnClickListener);
		}
		ibLeft1.setTag(mStyle);
		// This replaces the default back handler that buildTitleBar set, so the caller's listener
		// also receives back clicks.
		ibLeft1.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Sets the selected state of any view in the bar by id, which selector drawables can show; an
	 * id that is not found is ignored.
	 */
	public void setTitleBtnSelected(int id, boolean selected){
		View iv = (View)findViewById(id);
		if(iv != null) iv.setSelected(selected);
	}
	
	/**
	 * Set title bar style
	 * @param style
	 */
	public void setTitleStyle(int style){
		// Rebuilds the bar at once, which also resets the back button to the default handler.
		mStyle = style;
		buildTitleBar();
	}
	
	/**
	 * Bind the activity to current title bar
	 * @param activity
	 */
	public void bindActivity(Activity activity){
		// Only stores the activity; nothing in this class reads it.
		mBindActivity = activity;
	}
	
	/**
	 * unbind activity from title bar
	 */
	public void unbindActivity(){
		mBindActivity = null;
	}
	
	public void getDownLocationOnScreen(int[] paramArray){
		
	}
	
	/**
	 * Set display name of the title bar
	 * @param name
	 */
	public void setDisplayName(String name){
		// Only the listed styles take the new name, so for STYLE_BACK and STYLE_BACK_PEOPLE the
		// call is ignored. setTitle sets the text whatever the style.
		if(mStyle == TitleBarStyle.STYLE_BACK_CONFIRM || mStyle == TitleBarStyle.STYLE_BACK_TITLE
				|| mStyle == TitleBarStyle.STYLE_BACK_DROP_MENU || mStyle == TitleBarStyle.STYLE_BACK_DEFAULT
				|| mStyle == TitleBarStyle.STYLE_BACK_TITLE_MENU || mStyle == TitleBarStyle.STYLE_COMBINED_BUTTONS
				|| mStyle == TitleBarStyle.STYLE_BACK_DELETE || mStyle == TitleBarStyle.STYLE_BACK_COLLECT
				|| mStyle == TitleBarStyle.STYLE_RETURN_PEOPLE || mStyle == TitleBarStyle.STYLE_COMBINED_TEXT_BUTTONS
				|| mStyle == TitleBarStyle.STYLE_BACK_SHARE || mStyle == TitleBarStyle.STYLE_BACK_MORE){
			mDisplayName = name;
			((TextView)findViewById(R.id.tv_namebar)).setText(mDisplayName);
		}
	}
	
	public void setTitle(String name){
		// Stores the name even when the title view is absent, so a later buildTitleBar shows it.
		mDisplayName = name;
		TextView titleTV = (TextView)findViewById(R.id.tv_namebar);
		if(titleTV != null) titleTV.setText(mDisplayName);
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener onClickListener){
		// Stores the listener before rewiring, because resetOnClickListener reads the field; no
		// click listener is set on the bar itself.
		mOnClickListener = onClickListener;
		resetOnClickListener();
	}
}
