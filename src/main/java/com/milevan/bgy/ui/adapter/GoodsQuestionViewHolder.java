/*
 * Name, question, answer and time widgets of one GoodsQuestionAdapter row, kept with its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

class GoodsQuestionViewHolder {

    final GoodsQuestionAdapter adapter;

    TextView nameText;
    TextView questionText;
    TextView answerText;
    TextView timeText;

    GoodsQuestionViewHolder(GoodsQuestionAdapter adapter) {
	this.adapter = adapter;
    }
}
