/*
 * Lists goods for one category inside an activity with a sliding side menu. The list is fetched by
 * a GoodsTypeLoadTask using the filter fields typeId, search, minPrice, maxPrice and sort.
 * loadGoods stores those fields and replaces any running load, so the reload listener and
 * reloadGoods reuse the last filter. In single-type mode the title bar is plain, the sliding menu
 * is disabled and no category dialog is offered. Otherwise the category is taken from goodTypes at
 * the given position.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.R;
import com.milevan.bgy.fragment.GoodTypeLeftSlidingFragment;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.goods.model.Category;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.ui.adapter.GoodTypeAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.ReloadListener;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.ui.component.TitleBarStyle;
import com.milevan.bgy.util.BackgroundTask;
import com.ytxt.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

/**
 * Displays goods in specified category
 * 
 */
public class GoodsTypeActivity extends BaseSlidingFragmentActivity
{
    PullToRefreshListView listView;
    LoadingCtroller loadingController;
    GoodTypeAdapter typeAdapter;
    TitleBar titleBar;

    ArrayList<GoodsDto> goods = new ArrayList<GoodsDto>();
    ArrayList<Category> goodTypes;
    /**
     * Superior father category name
     */
    private String superFatherName;
    /**
     * Selected category position
     */
    int position = 0;
    /**
     * Indicates whether there is only one kind of product
     */
    boolean onlyOneType;
    String typeId;
    String search;
    String menuId;
    float minPrice;
    float maxPrice;
    String sort;
    String title;
    private BackgroundTask loadTask;
    /**
     * Paging state shared with the load task; reloadGoods resets page to 1.
     */
    int page, pageCount, total;

    private void initViews()
    {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (PullToRefreshListView) findViewById(R.id.listview_content);
        loadingController = (LoadingCtroller) findViewById(R.id.loading);
        typeAdapter = new GoodTypeAdapter();
        typeAdapter.setData(goods);
        listView.setAdapter(typeAdapter);
        titleBar.bindActivity(this);
    }

    private void initData()
    {
        goodTypes = (ArrayList<Category>) getIntent().getSerializableExtra(
            "goodTypes");
        position = getIntent().getIntExtra("position", 0);
        superFatherName = getIntent().getStringExtra("superFatherName");
        onlyOneType = getIntent().getBooleanExtra("onlyOneType", false);
        menuId = getIntent().getStringExtra("EXTRA_MENU_ID");
        title = getIntent().getStringExtra("EXTRA_TITLE");

        listView.setOnItemClickListener(new GoodsTypeItemClickListener(this));
        titleBar.setTitle(title);
        titleBar.setOnClickListener(new GoodsTypeClickListener(this));

        if (onlyOneType) {
            titleBar.setTitleStyle(TitleBarStyle.PLAIN);
            getSlidingMenu().setSlidingEnabled(false);
            // This local shadows the field. At this point this.search has not been set, so the
            // search filter passed below is null.
            String search = getIntent().getStringExtra("typeId");
            loadGoods(search, this.search, 0, 0, "");
        } else {
            search = getIntent().getStringExtra("search");
            // goodTypes must be non-null and hold an entry at position, or this line throws.
            Category category = goodTypes.get(position);
            // A type id passed explicitly in the Intent takes precedence over the category's code.
            String typeId = getIntent().getStringExtra("EXTRA_GOODS_TYPE_ID");
            if (TextUtils.isEmpty(typeId)) {
                typeId = category.code;
            }
            if (TextUtils.isEmpty(title)) {
                titleBar.setDisplayName(category.iconUrl);
            }

            loadGoods(typeId, search, 0, 0, "");
        }

        listView.setOnRefreshListener(new GoodsTypePullListener(this));
        // Repeats the last request with the fields loadGoods stored, including any price range and
        // sort applied since.
        loadingController.setOnReloadListener(new ReloadListener() {
            @Override
            public void onReload() {
                loadGoods(typeId, search, minPrice, maxPrice, sort);
            }
        });
    }

    /**
     * Offers every category's iconUrl text as a choice under the parent category name; it does
     * nothing in single-type mode.
     */
    final void showTypeDialog()
    {
        if (!onlyOneType) {
            CharSequence[] values = new CharSequence[goodTypes.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = goodTypes.get(i).iconUrl;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(superFatherName);
            builder.setItems(values, new GoodsTypeDialogListener(this));
            builder.create().show();
        }
    }

    /**
     * On first creation a new menu fragment is added. After a restore, the fragment the manager
     * has already restored is reused, so a second one is not added on top.
     */
    void setupSlidingMenu(Bundle savedInstanceState, int layoutId, int mode)
    {
        setBehindContentView(layoutId);
        if (savedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager()
                .beginTransaction();
            menuFragment = new GoodTypeLeftSlidingFragment();
            t.replace(com.milevan.bgy.R.id.menu_frame, menuFragment);
            t.commit();
        } else {
            menuFragment = (LeftSlidingFragment) this.getSupportFragmentManager()
                .findFragmentById(com.milevan.bgy.R.id.menu_frame);
        }
        // customize the SlidingMenu
        SlidingMenu sm = getSlidingMenu();
        sm.setMode(mode);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(com.milevan.bgy.R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

        sm.setBehindCanvasTransformer(new GoodsTypeMenuTransformer(this));
    }

    /**
     * This screen ignores handler messages.
     */
    @Override
    void handleMessage(BaseSlidingFragmentActivity activity, Message msg)
    {

    }

    /**
     * Clears the shown list and sets page to 1 before fetching with the current typeId and the new
     * filters, so the adapter is empty while loading. Nothing happens if goods is null.
     */
    public void reloadGoods(String search, float minPrice, float maxPrice,
        String sort)
    {
        if (goods != null) {
            goods.clear();
            page = 1;
            typeAdapter.notifyDataSetChanged();
            loadGoods(typeId, search, minPrice, maxPrice, sort);
        }
    }

    /**
     * The first argument is stored in typeId and the second in search. Any running load is
     * cancelled and dropped first, so only one load task is held at a time.
     */
    public void loadGoods(String brandId, String typeId, float minPrice,
        float maxPrice, String sort)
    {
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
        }
        this.typeId = brandId;
        this.search = typeId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.sort = sort;
        loadTask = new GoodsTypeLoadTask(this);
        loadTask.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupSlidingMenu(savedInstanceState, R.layout.menu_frame, 1);
        setContentView(R.layout.activity_goods_type);
        initViews();
        initData();
    }

    @Override
    public void onDestroy()
    {
        typeAdapter = null;
        super.onDestroy();
    }
}
