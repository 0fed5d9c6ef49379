/*
 * Pages through the product images passed in the intent, starting at the given index, with a
 * counter that shows the current page against the total. The pager adapter and the page listener
 * both get this activity, and the listener also gets the counter view so it can update the page
 * number.
 */
package com.milevan.bgy.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.ProductImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ContentImageBowserActivity extends BasePhoneActivity {

	private ViewPager viewPager;

	ArrayList<ProductImage> images;
	DisplayImageOptions displayOptions;
	View.OnClickListener clickListener = new ImageBrowserClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_browser);

		// Images come from the "showImage" extra; the starting index defaults to 0.
		images = (ArrayList<ProductImage>) getIntent().getSerializableExtra("showImage");
		int index = getIntent().getIntExtra("index", 0);

		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		// A sample size of 4 decodes at a quarter of the width and height, which is 1/16 of the
		// pixels. ARGB_4444 then uses 2 bytes per pixel.
		bitmapOptions.inSampleSize = 4;
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_for_empty_url).
				showImageForEmptyUri(R.drawable.image_for_empty_url).bitmapConfig(Bitmap.Config.ARGB_4444).
				decodingOptions(bitmapOptions).cacheOnDisc(true).cacheInMemory(true).build();

		((TextView) findViewById(R.id.txtTotal)).setText("/" + images.size());
		final TextView pageText = (TextView) findViewById(R.id.txtIndex);
		// The counter is 1-based: index 0 with five images reads "1" next to "/5".
		pageText.setText("" + (index + 1));
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		viewPager.setAdapter(new ImageBrowserPagerAdapter(this));
		viewPager.setCurrentItem(index);
		viewPager.setOnPageChangeListener(new PageChangeListener(this,pageText));
	}



}
