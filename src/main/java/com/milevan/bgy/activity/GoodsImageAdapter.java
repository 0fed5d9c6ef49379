/*
 * Gallery adapter over the media list in activity.goods.shop. The count and items are read from
 * that list on every call, and each row inflates a fresh item layout and loads its image through
 * the activity's image loader.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.MediaFile;

class GoodsImageAdapter extends BaseAdapter{
    final GoodsInfoActivity activity;
    GoodsImageAdapter(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // Returns 0 while goods or its shop list is null, so the gallery shows nothing before data
        // arrives.
        return activity.goods != null && activity.goods.shop != null ? activity.goods.shop.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.goods != null && activity.goods.shop != null ? activity.goods.shop
                .get(position).url
                : "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused; a new view is inflated for every position.
        View v = LinearLayout.inflate(activity,
                R.layout.activity_goods_info_gallery_item,null);
        ImageView imageView = (ImageView) v.findViewById(R.id.activity_goods_info_gallery_item_imageview);

        MediaFile media = activity.goods.shop
                .get(position);
        // 获取当前图片地址并显示
        activity.imageLoader.displayImage(
                String.format("%s%s", AppConfig.siteBaseUrl,
                        media.url), imageView,
                activity.imageOptions);

        return v;
    }
}
