/*
 * Shows the shopping center for one category group, passed as a Serializable "EXTRA_MENU" extra.
 * The group's name becomes the title, and its categories fill both the left sliding-menu fragment
 * and the main list, with an advertisement banner as the list header. onCreate's order matters.
 * initSlidingMenu creates or restores menuFragment, setContentView provides the views, and
 * initViews sets titleBar and goodsListView. initAdvertise then adds the header before loadMenu
 * sets the adapter and casts menuFragment. A badge on the cart icon shows the stored cart count,
 * and a receiver for "action_buy_good" is registered in initViews and unregistered in onDestroy.
 */
package com.milevan.bgy.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.milevan.bgy.R;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.fragment.ShoppingCenterLeftSlidingFragment;
import com.milevan.bgy.goods.model.Category;
import com.milevan.bgy.goods.model.CategoryGroup;
import com.milevan.bgy.ui.adapter.ShoppingCenterListItemAdapter;
import com.milevan.bgy.ui.component.AdvertiseView;
import com.milevan.bgy.ui.component.BadgeView;
import com.milevan.bgy.ui.component.KWListView;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.ytxt.slidingmenu.lib.SlidingMenu;

import java.util.List;

/**
 * 购物中心主模块
 */
public class ShoppingCenterActivity extends BaseSlidingFragmentActivity {

    private KWListView goodsListView;
    private AdvertiseView advertiseView;
    private TitleBar titleBar;
    private BaseSlidingFragmentHandler<ShoppingCenterActivity> handler;

    /**
     * 购物车图标
     */
    BadgeView cartBadge;
    /**
     * This is set only in initViews. onDestroy unregisters it only when it is non-null.
     */
    private ShoppingCenterCartReceiver buyReceiver;

    private String categoryName;
    private List<Category> menuItems;
    private ShoppingCenterListItemAdapter listAdapter;

    private void initViews() {
        handler = new BaseSlidingFragmentHandler<ShoppingCenterActivity>(this);
        goodsListView = (KWListView) findViewById(R.id.list);
        // Following Universal Image Loader's argument order, image loading keeps running during a
        // normal scroll and pauses only during a fling.
        goodsListView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true, null));
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.bindActivity(this);
        titleBar.setOnClickListener(new ShoppingCenterClickListener(this));

        cartBadge = new BadgeView(this, findViewById(R.id.shopping_cart_icon));
        cartBadge.setBackgroundResource(R.drawable.ic_cart_badge);
        cartBadge.setBadgePosition(2);
        // The badge reflects the database count at creation time. A zero count hides the badge,
        // and any other count is shown as its decimal text.
        long totalCount = ShoppingCartDatabase.getInstance(getApplicationContext()).getTotalCount();
        if (totalCount == 0L) {
            cartBadge.hide();
        } else {
            cartBadge.setText("" + totalCount);
            cartBadge.show();
        }

        ImageButton cartShopping = (ImageButton) findViewById(R.id.cart_shopping);
        cartShopping.setOnClickListener(new ShoppingCenterCartClickListener(this));

        buyReceiver = new ShoppingCenterCartReceiver(this);
        IntentFilter filter = new IntentFilter("action_buy_good");
        registerReceiver(buyReceiver, filter);
    }

    private void loadMenu() {
        // Without the extra, the title, the menu fragment and the list are left untouched, and
        // categoryName stays null.
        CategoryGroup menu = (CategoryGroup) getIntent().getSerializableExtra("EXTRA_MENU");
        if (menu != null) {
            categoryName = menu.name;
            titleBar.setTitle(menu.name);
            menuItems = menu.categories;
            ((ShoppingCenterLeftSlidingFragment) menuFragment).setCategories(menuItems);
            listAdapter = new ShoppingCenterListItemAdapter(menuItems, categoryName);
            goodsListView.setAdapter(listAdapter);
        }
    }

    private void initAdvertise() {
        // This reads the same extra as loadMenu. A missing group passes a null name to
        // loadAdvertisement.
        CategoryGroup menu = (CategoryGroup) getIntent().getSerializableExtra("EXTRA_MENU");
        String menuName = menu != null ? menu.name : null;
        advertiseView = new AdvertiseView(this);
        advertiseView
                .setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AdvertiseView
                        .getDefaultAdvertiseViewHeight(getApplicationContext())));
        // This runs before loadMenu calls setAdapter, so the banner is in place as a header when
        // the adapter is attached.
        goodsListView.addHeaderView(advertiseView);
        advertiseView.loadAdvertisement("AppShoping", menuName);
        // Marking the banner as ignored keeps a swipe on it from dragging the sliding menu open.
        getSlidingMenu().addIgnoredView(advertiseView);
    }

    /**
     * @return the categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void initSlidingMenu(Bundle savedInstanceState, int layoutResId, int slideDirection) {
        setBehindContentView(layoutResId);
        // On a fresh start a new menu fragment is added. After recreation, the fragment manager
        // has already restored one, so it is looked up instead of adding a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            menuFragment = new ShoppingCenterLeftSlidingFragment();
            t.replace(R.id.menu_frame, menuFragment);
            t.commit();
        } else {
            menuFragment = (LeftSlidingFragment) this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
        }

        SlidingMenu sm = getSlidingMenu();
        sm.setMode(slideDirection);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        sm.setBehindCanvasTransformer(new ShoppingCenterMenuTransformer(this));
    }

    @Override
    void handleMessage(BaseSlidingFragmentActivity activity, Message message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSlidingMenu(savedInstanceState, R.layout.left_sliding_menu_frame, 1);
        setContentView(R.layout.shopping_center);
        initViews();
        initAdvertise();
        loadMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each release is guarded, because the field may still be null if creation did not reach
        // the step that sets it.
        if (buyReceiver != null) {
            unregisterReceiver(buyReceiver);
        }
        if (titleBar != null) {
            titleBar.unbindActivity();
        }
        if (listAdapter != null) {
            listAdapter.release();
            // The adapter is released and then dropped, so a second onDestroy pass would skip it.
            listAdapter = null;
        }
        if (getSlidingMenu() != null && advertiseView != null) {
            getSlidingMenu().removeIgnoredView(advertiseView);
        }
    }

}
