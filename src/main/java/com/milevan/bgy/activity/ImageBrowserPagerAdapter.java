/*
 * Pager adapter for the image browser. Each page inflates a fresh item view, attaches the
 * activity's click listener to the image, loads that position's image and adds the view to the
 * pager. The page view is also the key object, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.milevan.bgy.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.ProductImage;
import com.milevan.bgy.ui.component.RecyclingImageView;

class ImageBrowserPagerAdapter extends PagerAdapter {
    final ContentImageBowserActivity activity;
    public ImageBrowserPagerAdapter(ContentImageBowserActivity activity){
        this.activity = activity;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        // The page count reads activity.images directly, so that list must be set before the pager
        // asks for it.
        return activity.images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v = activity.getLayoutInflater().inflate(
                R.layout.layout_image_view_pager_item, null);

        /* 获取当前图片Url并显示 */
        ProductImage current = (ProductImage) activity.images.get(position);
        RecyclingImageView imageView = (RecyclingImageView) v
                .findViewById(R.id.pager_item_imageview);
        imageView.setOnClickListener(activity.clickListener);

        // The image path is the ProductImage's optionName appended to siteBaseUrl with no
        // separator.
        activity.imageLoader.displayImage(
                String.format("%s%s", AppConfig.siteBaseUrl, current.optionName),
                imageView, activity.displayOptions);

        // Any exception from addView is ignored, and the view is still returned as the page key.
        try {
            ((ViewPager) container).addView(v);
        } catch (Exception e) {

        }

        return v;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no state of its own across recreation.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }
}
