/*
 * Row view for one SecurityEventLog. It inflates its layout into itself, finds the title, number
 * and time text views, and attaches a LogItemClickListener built with this row. setData then
 * copies the log's description, number and date into those views.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.intelligent.SecurityEventLog;

/**
 * 信息记录Item
 */
public class IntelligentModelLogItem extends LinearLayout {
    private TextView mTitle;
    private TextView mXuhao;
    private TextView mTime;

    public IntelligentModelLogItem(Context context) {
        super(context);

        initView();
    }

    public IntelligentModelLogItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void findView(View view) {
        mTitle = (TextView) view.findViewById(R.id.title);
        mXuhao = (TextView) view.findViewById(R.id.xuhao);
        mTime = (TextView) view.findViewById(R.id.time);

        setOnClickListener(new LogItemClickListener(this));
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as root, so the returned view is this layout and the lookups in
        // findView run against it.
        View view = inflater.inflate(R.layout.intelligent_model_log_item, this);

        findView(view);
    }

    public void setData(SecurityEventLog log) {
        mTitle.setText(log.eventDescription);
        // The log number is shown after the 序号 label, e.g. number 12 displays as 序号: 12.
        mXuhao.setText("序号: " + log.logNo);
        mTime.setText(log.happenDate);
    }
}
