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
        return mGoodsQuestions.get(itemID);
    }

    @Override
    public long getItemId(int itemID) {
        return 0;
    }

    @Override
    public View getView(int itemID, View convertView, ViewGroup viewGroup) {

        GoodsQuestionViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsQuestionViewHolder(this);
            convertView = LinearLayout.inflate(viewGroup.getContext(),
                    R.layout.goods_question_item, null);
            holder.userText = (TextView) convertView
                    .findViewById(R.id.comment_user);
            holder.answerValueText = (TextView) convertView
                    .findViewById(R.id.answer_vaule);
            holder.answerIdText = (TextView) convertView
                    .findViewById(R.id.answer_id);
            holder.answerTargetText = (TextView) convertView
                    .findViewById(R.id.answer_target);
            convertView.setTag(holder);
        } else {
            holder = (GoodsQuestionViewHolder) convertView.getTag();
        }

        Attribute data = mGoodsQuestions.get(itemID);
        holder.userText.setText(String.format("%s %s", "", data.valueLabel));
        holder.answerValueText.setText(data.valueCode);
        holder.answerIdText.setText(data.code);
        holder.answerTargetText.setText(data.label);
        return convertView;
    }

    public void setData(List<Attribute> mGoodsQuestions) {
        this.mGoodsQuestions = mGoodsQuestions;
    }
}
