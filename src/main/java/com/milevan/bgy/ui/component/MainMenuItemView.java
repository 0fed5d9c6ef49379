/*
 * A menu item that shows one CategoryGroup as an image with two lines of names. Each constructor
 * inflates the item layout into this view, then initComponent finds the children, sets list layout
 * params and padding, and builds the image options. setData stores the group, fills both name
 * lines and starts loading the group's image.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.CategoryGroup;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 主页菜单列表项
 */
public class MainMenuItemView extends RelativeLayout {

    private CategoryGroup mData;

    private ImageView mImageView;
    private TextView mNameEnTV;
    private TextView mNameTV;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;

    public MainMenuItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_main_menu_item, this);

        initComponent();
    }

    public MainMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_menu_item, this);

        initComponent();
    }

    private void initComponent() {
        // AbsListView params let the view be returned directly from a list or grid adapter,
        // filling the width with height from its content.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mImageView = (ImageView) findViewById(R.id.image_catalogItemView);
        mNameTV = (TextView) findViewById(R.id.tv_name_catalogItemView);
        mNameEnTV = (TextView) findViewById(R.id.tv_nameEn_catalogItemView);

        // The same padding on every side, from ViewUtils.dpToPx called with 6.
        int padding = ViewUtils.dpToPx(getContext(), 4 + 2);
        setPadding(padding, padding, padding, padding);

        mImageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk and drawn through MenuItemBitmapDisplayer.
        mOptions = new DisplayImageOptions.Builder().displayer(new MenuItemBitmapDisplayer()).cacheInMemory(true)
                .cacheOnDisc(true).build();
    }

    public CategoryGroup getData() {
        return mData;
    }

    /**
     * group must not be null; name fills the name and alias the English name.
     */
    public void setData(CategoryGroup group) {
        mData = group;

        mNameTV.setText(group.name);
        mNameEnTV.setText(group.alias);
        // The image URL is AppConfig.siteBaseUrl followed directly by remark, with no separator
        // added between them.
        mImageLoader.displayImage(AppConfig.siteBaseUrl + group.remark, mImageView, mOptions);
    }
}
