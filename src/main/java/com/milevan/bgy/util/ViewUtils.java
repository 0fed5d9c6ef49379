/*
 * Static helpers for views: screen width and dp conversion, date differences, rounded and state
 * drawables, URL decoding, dial and email intents, and red error text on an EditText.
 */
package com.milevan.bgy.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest. For example, 3 dp at density 1.5 gives
		// 4.5 + 0.5 = 5, where plain truncation would give 4.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Calculates the difference between two dates parsed with the pattern
	 * selected by <code>dateFormat</code>: 1 "y/M/d H:m", 2 "y/M/d" (days),
	 * 3 "y/M" (months), 4 "y" (years). Returns 0 for other formats, for
	 * non-positive differences and on parse errors.
	 */
	public static long calcDateDiff(int dateFormat, String startDate,
			String endDate) {
		long result = 0;
		String format = null;
		// Formats outside 1 to 4 return 0 before any parsing.
		if (dateFormat < 1 || dateFormat > 4) {
			return result;
		}
		try {
			if (dateFormat == 1) {
				format = "y/M/d H:m";
			} else if (dateFormat == 2) {
				format = "y/M/d";
			} else if (dateFormat == 3) {
				format = "y/M";
			} else if (dateFormat == 4) {
				format = "y";
			}

			// SimpleDateFormat uses the default locale and time zone; a parse failure is caught
			// below and leaves result at 0.
			SimpleDateFormat df = new SimpleDateFormat(format);
			Date tempStartDate = df.parse(startDate);
			Date tempDate = df.parse(endDate);

			// The year and month differences come from the Date fields, not from diff, and only
			// formats 3 and 4 use them.
			int dateYear = tempDate.getYear() - tempStartDate.getYear();
			int dateMonth = tempDate.getMonth() - tempStartDate.getMonth();

			long diff = tempDate.getTime() - tempStartDate.getTime();
			// An end that is not after the start gives 0 for every format.
			if (diff <= 0) {
				result = 0;
			} else {
				if (dateFormat == 1) {
					result = (diff / (1000 * 60 * 60 * 24) + 1)
							* (tempDate.getHours() - tempStartDate.getHours());
				} else if (dateFormat == 2) {
					// Integer division drops partial days, so a diff of 129,600,000 ms (36 hours)
					// gives 1.
					result = diff / (1000 * 60 * 60 * 24);
				} else if (dateFormat == 3) {
					// The month difference may be negative: a year difference of 1 with a month
					// difference of -2 gives 12 - 2 = 10.
					result = dateYear * 12 + dateMonth;
				} else if (dateFormat == 4) {
					result = dateYear;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Drawable createRoundRect(float radius, int color,
			int strokeWidth) {

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setCornerRadius(radius);
		// A positive stroke draws only an outline in the given color over a transparent fill; a
		// stroke of 0 or less fills the shape with the color instead.
		if (strokeWidth > 0) {
			gradientDrawable.setStroke(strokeWidth, color);
			gradientDrawable.setColor(Color.TRANSPARENT);
		} else {
			gradientDrawable.setColor(color);
		}
		return gradientDrawable;
	}

	public static Drawable createStateDrawable(  
            float radius, int normal, int pressed, int selected, int strokeWidth){  
        StateListDrawable stateListDrawable = new StateListDrawable();  
        Drawable gradientDrawable;  
          
        // A color of 0 skips that state, so fully transparent black cannot be used as a pressed or
        // selected color.
        if(pressed != 0){  
            gradientDrawable = createRoundRect(  
                    radius, pressed, strokeWidth);  
            stateListDrawable.addState(  
                    new int[]{android.R.attr.state_pressed}  
                    , gradientDrawable);  
        }  
  
        if(selected != 0){  
            gradientDrawable = createRoundRect(  
                    radius, selected, strokeWidth);  
            stateListDrawable.addState(  
                    new int[]{android.R.attr.state_selected}  
                    , gradientDrawable);  
        }  
        // The empty state set matches anything, and StateListDrawable takes the first match, so
        // the normal drawable must be added last.
        gradientDrawable = createRoundRect(  
                radius, normal, strokeWidth);  
        stateListDrawable.addState(  
                new int[]{}  
                , gradientDrawable);  
          
        return stateListDrawable;  
    }  

	public static String decodeUrl(String strEncode) {
		if (TextUtils.isEmpty(strEncode))
			return "";
		String decoded = "";
		try {
			// Backslashes become forward slashes before decoding, and URLDecoder also turns '+'
			// into a space, so a\b%20c becomes a/b c.
			decoded = URLDecoder.decode(strEncode.replaceAll("\\\\", "/"), "utf8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
		return decoded;
	}
	
    public static void dialPhone(Context mContext, String phoneTel){
    	try{
    		if(!TextUtils.isEmpty(phoneTel)){
		        // ACTION_DIAL opens the dialer with the number filled in but does not place the
		        // call; an empty number does nothing.
		        Intent localIntent = new Intent(Intent.ACTION_DIAL,
		        		Uri.parse("tel:" + phoneTel));
		        mContext.startActivity(localIntent);
    		}
    	}catch(Exception e){
    		// Any failure to start the activity is printed and swallowed.
    		e.printStackTrace();
    	}
    }

    public static void showErrorText(EditText editText, String msg) {
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		if(editText != null && !TextUtils.isEmpty(msg)){
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
			// The span covers the whole message, so all of it shows in red as the field's error.
			ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
			editText.setError(ssbuilder);
		}
    }
    
    public static String nullToEmpty(String value){
        if(value == null){
        	return "";
        }
        return value;
    }
    
    public static void sendEmail(Context mContext, String emailAddr){
    	try{
    		if(!TextUtils.isEmpty(emailAddr)){
		        Uri localUri = Uri.parse("mailto:" + emailAddr);
		        // ACTION_SENDTO with a mailto URI targets email apps; failures are printed and
		        // swallowed.
		        Intent localIntent = new Intent(Intent.ACTION_SENDTO, localUri);
		        mContext.startActivity(localIntent);
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
