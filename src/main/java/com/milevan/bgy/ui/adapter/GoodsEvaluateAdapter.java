/*
 * Shows Rating entries as review rows. The star bar comes from score, the user line from userId,
 * the time line from sku and the content from productName. setData stores the list by reference,
 * and a null list shows no rows. Each row view keeps its child views in a holder stored in its
 * tag.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Rating;
import com.milevan.bgy.util.DateUtils;

import java.util.List;

/**
 * GoodsEvaluate的适配器
 *
 */
public class GoodsEvaluateAdapter extends BaseAdapter {
    private List<Rating> mEvaluates;

    @Override
    public int getCount() {
        return (mEvaluates != null) ? mEvaluates.size() : 0;
    }

    @Override
    public Object getItem(int itemID) {
        // Not null-guarded, so it relies on being called only for positions below getCount.
        return mEvaluates.get(itemID);
    }

    @Override
    public long getItemId(int itemID) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int itemID, View convertView, ViewGroup viewGroup) {

        GoodsEvaluateViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsEvaluateViewHolder(this);
            convertView = LinearLayout.inflate(viewGroup.getContext(),
                    R.layout.goods_evalute_item, null);
            holder.ratingBar = (RatingBar) convertView
                    .findViewById(R.id.star_volume);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.comment_user);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.comment_time);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (GoodsEvaluateViewHolder) convertView.getTag();
        }

        Rating data = mEvaluates.get(itemID);
        holder.ratingBar.setRating(data.score);
        // userId passes through DateUtils.formatText and is then formatted with "%s".
        holder.nameText.setText(String.format("%s", DateUtils.formatText(data.userId)));
        // The time line shows sku as it is.
        holder.timeText.setText(data.sku);
        // The content line shows productName after DateUtils.formatText.
        holder.contentText.setText(DateUtils.formatText(data.productName));
        return convertView;
    }

    public void setData(List<Rating> datalist) {
        this.mEvaluates = datalist;
    }
}
