/*
 * Lists the questions passed in for one product. onCreate sets the title bar, an initially hidden
 * list and its adapter. It then reads the product id and question list from the Intent and posts a
 * GoodsQuestionsUpdater to the app's main handler to run one second later.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Attribute;
import com.milevan.bgy.ui.adapter.GoodsQuestionAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

import java.util.List;

public class GoodsQuestionsActivity extends BasePhoneActivity
{
    private TitleBar titleBar;
    private String goodsId;

    ListView listView;
    LoadingCtroller loadingController;
    GoodsQuestionAdapter questionAdapter;

    List<Attribute> questions;
    private void initViews()
    {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (ListView) findViewById(R.id.goods_question);
        loadingController = (LoadingCtroller) findViewById(R.id.loading);
        titleBar.bindActivity(this);
        questionAdapter = new GoodsQuestionAdapter();
        listView.setAdapter(questionAdapter);
        listView.setVisibility(View.INVISIBLE);
        titleBar.setTitle("商品咨询");

    }

    private void initData()
    {
        goodsId = getIntent().getStringExtra("goodsId");
        // Unchecked cast. The extra is null when the caller had no question list to pass, as
        // GoodsInfoActivity does when attributes is null.
        questions = (List<Attribute>) getIntent().getSerializableExtra("EXTRA_GOODS_QUESTIONS");
        // The updater runs one second after creation on BootApp.mainHandler and holds a reference
        // to this activity.
        BootApp.mainHandler.postDelayed(new GoodsQuestionsUpdater(this), 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_question);
        initViews();
        initData();
    }
}
