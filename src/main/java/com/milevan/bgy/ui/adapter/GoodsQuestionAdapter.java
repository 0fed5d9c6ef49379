/*
 * Shows Attribute entries as question rows, with four text lines filled from valueLabel,
 * valueCode, code and label. setData stores the list by reference, and a null list shows no rows.
 * Each row view keeps its child views in a holder stored in its tag.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Attribute;

import java.util.List;

/**
 * GoodsQuestion的适配器
 *
 */
public class GoodsQuestionAdapter extends BaseAdapter {
    private List<Attribute> mGoodsQuestions;

    @Override
    public int getCount() {
        return mGoodsQuestions != null ? mGoodsQuestions.size() : 0;
    }

    @Override
    public Object getItem(int itemID) {
        // Not null-guarded, so it relies on being called only for positions below getCount.
        return mGoodsQuestions.get(itemID);
    }

    @Override
    public long getItemId(int itemID) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int itemID, View convertView, ViewGroup viewGroup) {

        GoodsQuestionViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsQuestionViewHolder(this);
            convertView = LinearLayout.inflate(viewGroup.getContext(),
                    R.layout.goods_question_item, null);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.comment_user);
            holder.questionText = (TextView) convertView
                    .findViewById(R.id.answer_vaule);
            holder.answerText = (TextView) convertView
                    .findViewById(R.id.answer_id);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.answer_target);
            convertView.setTag(holder);
        } else {
            holder = (GoodsQuestionViewHolder) convertView.getTag();
        }

        Attribute data = mGoodsQuestions.get(itemID);
        // An empty first argument leaves a leading space. For example, valueLabel "A" displays as
        // " A".
        holder.nameText.setText(String.format("%s %s", "", data.valueLabel));
        // The question, answer and time views show valueCode, code and label, in that order.
        holder.questionText.setText(data.valueCode);
        holder.answerText.setText(data.code);
        holder.timeText.setText(data.label);
        return convertView;
    }

    public void setData(List<Attribute> mGoodsQuestions) {
        this.mGoodsQuestions = mGoodsQuestions;
    }
}
