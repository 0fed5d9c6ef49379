/*
 * Pages through five fixed drawables. instantiateItem builds a center-cropped ImageView for the
 * page's drawable, adds it to the container and returns the view itself as the page key. Because
 * the key is the view, isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.milevan.bgy.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milevan.bgy.R;

public class MainAdPagerAdapter extends PagerAdapter {
    final int [] pageImages = {R.drawable.ad,R.drawable.ds,R.drawable.hunlibg,R.drawable.jdlp,R.drawable.software};
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The type check means an object that is not a View is left in place.
        if (object instanceof View){
            container.removeView((View)object);
        }
    }
    @Override
    public int getCount()
    {
        return pageImages.length;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView v = new ImageView(container.getContext());
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.setImageResource(pageImages[position]);

        container.addView(v);
        return v;
    }
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
