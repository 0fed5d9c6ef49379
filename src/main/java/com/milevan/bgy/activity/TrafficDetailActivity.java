/*
 * Shows one traffic-control record passed as a Serializable "roadInfo" extra. Each field goes into
 * its own TextView, prefixed with a Chinese label.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.RoadInfo;
import com.milevan.bgy.ui.component.TitleBar;

/**
 * 交通管制详情
 */
public class TrafficDetailActivity extends BasePhoneActivity {

    private RoadInfo roadInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_detail);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.bindActivity(this);
        // The caller must supply a RoadInfo under "roadInfo", because the setText calls below
        // dereference it directly.
        roadInfo = (RoadInfo) getIntent().getSerializableExtra("roadInfo");

        TextView fname = (TextView) findViewById(R.id.fname);// 路段名称
        TextView fblockroad = (TextView) findViewById(R.id.fblockroad);// 受阻路段
        TextView freasion = (TextView) findViewById(R.id.freasion);// 异常原因
        TextView fbtm = (TextView) findViewById(R.id.fbtm);// 阻断时间
        TextView fetm = (TextView) findViewById(R.id.fetm);// 预计恢复时间
        TextView frtm = (TextView) findViewById(R.id.frtm);// 实际恢复时间
        TextView fdesc = (TextView) findViewById(R.id.fdesc);// 通行提示

        // String concatenation turns any null field into the text "null" after the label.
        fname.setText("路段名称:" + roadInfo.roadName);
        fblockroad.setText("受阻路段:" + roadInfo.blockRoad);
        freasion.setText("异常原因:" + roadInfo.abnormalReason);
        fbtm.setText("阻断时间:" + roadInfo.blockTime);
        fetm.setText("预计恢复时间:" + roadInfo.expectRecoveryTime);
        frtm.setText("实际恢复时间:" + roadInfo.realityRecoveryTime);
        fdesc.setText("通行提示:" + roadInfo.trafficTips);
    }
}
