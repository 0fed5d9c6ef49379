/*
 * Shows one product's detail screen with images, price, stock, variant choice, ratings and
 * questions, and lets the user add the product to the cart or to favorites. onCreate runs
 * initViews, which finds the views and creates the handler, and then initData, which reads the
 * Product from the launching Intent. initData either binds that product at once or loads the full
 * detail first. bindGoods fills the views and rebuilds imageUrls for the gallery. refreshSpec
 * redraws price and stock whenever selectedSpec or a stock count changes. Favorite state is kept
 * in collected and updated from finished tasks: onTaskCompleted wraps each task in a Message for
 * the handler, and handleMessage reads it back from msg.obj.
 */
package com.milevan.bgy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.base.OrderStatus;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.goods.model.ProductTag;
import com.milevan.bgy.goods.model.Rating;
import com.milevan.bgy.goods.model.Variant;
import com.milevan.bgy.soap.model.MediaFile;
import com.milevan.bgy.soap.model.PriceUnit;
import com.milevan.bgy.model.ServiceTypeResult;
import com.milevan.bgy.task.CollectTask;
import com.milevan.bgy.ui.component.BadgeView;
import com.milevan.bgy.ui.component.GoodsPropertyPopWindow;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.ReloadListener;
import com.milevan.bgy.ui.component.ServiceTimeView;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.HtmlUtils;
import com.milevan.bgy.util.ToastHelper;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class GoodsInfoActivity extends BasePhoneActivity
    implements TaskListener
{
    /**
     * Progress dialog shown while a favorite submit runs; it is created only when null and is
     * cleared in handleMessage.
     */
    private ProgressDialog collectDialog;
    /**
     * The favorite-state query in flight; checkCollected cancels it before replacing it, so at
     * most one is held.
     */
    private BackgroundTask collectTask;
    private View specLayout;
    private TextView specTitleView, specNameView, specValueView;
    private TextView stockView;
    private TextView originPriceView;
    private TextView priceView;
    private TextView nameView;
    private TextView commentTitleView;
    private TextView consultTitleView;
    private RatingBar ratingBar;
    private View specDivider;
    private Gallery gallery;
    private GoodsImageAdapter galleryAdapter;
    private GoodsCartBadgeReceiver buyReceiver;
    private LinearLayout attrLayout;
    private View consultLayout;
    private TextView codeView;
    private ServiceTimeView serviceTimeView;

    /**
     * Set from task results in handleMessage; once true, checkCollected only marks the title
     * button and starts no further query.
     */
    boolean collected;
    BadgeView cartBadge;
    TitleBar titleBar;
    DisplayImageOptions imageOptions;
    GoodsPropertyPopWindow propertyPopWindow;

    /**
     * Starts as the Intent extra and is replaced each time bindGoods succeeds; its title serves as
     * the product id for favorites and cart rows.
     */
    Product goods;
    // Indicates the user selected variant item
    Variant selectedSpec;
    View contentView;
    LoadingCtroller loadingController;
    private PhoneActivityHandler<GoodsInfoActivity> handler;
    /**
     * Absolute, segment-encoded image URLs built by bindGoods; final, so the same list instance is
     * refilled rather than replaced.
     */
    final ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * Formats the amount with the current product's price unit, so goods must be set before this
     * is called.
     */
    private void showPrice(double price)
    {
        priceView.setText(Product.formatPriceWithUnit(goods, price));
    }

    /**
     * Stores the product in goods and fills every detail view from it; it does nothing on null
     * input or after the activity is destroyed. Sections whose lists are null or empty keep the
     * plain titles and hidden rating bar set just below.
     */
    void bindGoods(Product goodsItem)
    {
        if (goodsItem == null) {
            return;
        }
        if (destroyed) {
            return;
        }

        goods = goodsItem;
        nameView.setText(goods.priceText);
        codeView.setText("商品编号:" + goods.subtitle);
        commentTitleView.setText("商品评价");
        consultTitleView.setText("商品咨询");
        ratingBar.setVisibility(View.INVISIBLE);
        showPrice(goods.price);

        // When shop is null, imageUrls keeps whatever entries it held before.
        if (goods.shop != null) {
            imageUrls.clear();
            for (MediaFile file : goods.shop) {
                try {
                    String imageUrl = ViewUtils.decodeUrl(file.url);
                    StringBuffer encodedUrl = new StringBuffer();
                    // Each non-empty path segment is encoded on its own, so the slashes stay as
                    // separators. Empty segments from leading or doubled slashes are dropped. For
                    // example, "/img/a b.jpg" becomes siteBaseUrl + "/img/a%20b.jpg".
                    String[] segments = imageUrl.split("/");
                    if (segments != null) {
                        for (String seg : segments) {
                            if (!TextUtils.isEmpty(seg)) {
                                encodedUrl.append("/");
                                // URLEncoder uses form encoding, which turns a space into '+'; in
                                // a URL path a space must be %20, so each '+' is replaced.
                                encodedUrl.append(URLEncoder.encode(seg, "UTF-8").replace("+", "%20"));
                            }
                        }
                    }
                    imageUrl = AppConfig.siteBaseUrl + encodedUrl.toString();
                    imageUrls.add(imageUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        if (propertyPopWindow != null) {
            propertyPopWindow.setData(goodsItem);
        }
        if (specLayout != null) {
            specLayout.setVisibility(goods.hasVariants() ? View.VISIBLE
                : View.GONE);
        }
        if (galleryAdapter != null) {
            galleryAdapter.notifyDataSetChanged();
        }
        // For example, three ratings give the title "商品评价: (3)", with the count in gray and the
        // bar set to the average score.
        if (goodsItem.ratings != null && !goodsItem.ratings.isEmpty()) {
            commentTitleView.setText("商品评价: ");
            commentTitleView.append(HtmlUtils.colorText("(" +
                goodsItem.ratings.size() + ")", "#a3a3a3"));
            ratingBar.setRating(Rating.averageScore(goodsItem.ratings));
            ratingBar.setVisibility(View.VISIBLE);
        }
        if (goodsItem.attributes != null && !goodsItem.attributes.isEmpty()) {
            consultTitleView.setText("商品咨询: ");
            consultTitleView.append(HtmlUtils.colorText("("
                + goodsItem.attributes.size() + ")", "#a3a3a3"));
        }

        // Products with variants show per-variant stock in refreshSpec instead. Here typeCode is
        // used as the stock count and clamped, so -2 is shown and stored as 0.
        if (!goods.hasVariants()) {
            // Stock number
            goods.typeCode = Math.max(0, goods.typeCode);
            stockView.setText(String.format("库存:%d", goods.typeCode));
        }

        // Each tag becomes one gray 16sp line "name:value" with an 8dp top margin; views from an
        // earlier bind are removed first, so rebinding does not duplicate lines.
        if (goods.tags != null && !goods.tags.isEmpty()) {
            attrLayout.removeAllViews();
            attrLayout.setVisibility(View.VISIBLE);
            int margin = ViewUtils.dpToPx(getApplicationContext(), 8);
            for (ProductTag tag : goods.tags) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(0xffa3a3a3);
                textView.setText(String.format("%s:%s", tag.name, tag.value));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = margin;
                textView.setLayoutParams(layoutParams);
                attrLayout.addView(textView);
            }
        } else {
            attrLayout.setVisibility(View.GONE);
        }

        serviceTimeView.setGoodsItem(goods);
        // Time-based products are booked by a service time range, so no stock line is shown for
        // them.
        stockView.setVisibility(!goods.isTimeBased() ? View.VISIBLE : View.GONE);

        // INVISIBLE, not GONE, keeps the original price's space in the layout so the rest of the
        // row does not shift.
        if (goods.pricingMode == PriceUnit.Free
            || goods.pricingMode == PriceUnit.Negotiable) {
            originPriceView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns at once after destroy or for an empty id. When collected is already true, no query
     * is needed and only the title button is marked.
     */
    private void checkCollected(String goodsId)
    {
        if (destroyed || TextUtils.isEmpty(goodsId)) {
            return;
        }
        if (collected) {
            titleBar.setTitleBtnSelected(R.id.ib_right_1, collected);
        } else {
            if (collectTask != null) {
                collectTask.cancel();
            }
            collectTask = new GoodsFavoriteTask(this, goodsId);
            collectTask.execute();
        }
    }

    /**
     * Must run after setContentView, because every lookup is by id in that layout; initData relies
     * on all the views found here.
     */
    private void initViews()
    {
        handler = new PhoneActivityHandler<GoodsInfoActivity>(this);
        propertyPopWindow = (GoodsPropertyPopWindow) findViewById(R.id.goodpopview);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        gallery = (Gallery) findViewById(R.id.goods_images);
        cartBadge = new BadgeView(this, findViewById(R.id.action_cart));
        loadingController = (LoadingCtroller) findViewById(R.id.goods_info_loading);
        contentView = findViewById(R.id.scrollview);
        specLayout = findViewById(R.id.goods_specification);
        specTitleView = (TextView) findViewById(R.id.goods_spec_title);
        specDivider = findViewById(R.id.goods_spec_divider);
        specNameView = (TextView) findViewById(R.id.goods_spec_name);
        specValueView = (TextView) findViewById(R.id.goods_spec_value);
        nameView = (TextView) findViewById(R.id.goods_name);
        codeView = (TextView) findViewById(R.id.goods_code);
        priceView = (TextView) findViewById(R.id.goods_price);
        originPriceView = (TextView) findViewById(R.id.origin_price);
        stockView = (TextView) findViewById(R.id.goods_stock);
        commentTitleView = (TextView) findViewById(R.id.goods_comment_title);
        ratingBar = (RatingBar) findViewById(R.id.goods_comment_rating);
        consultTitleView = (TextView) findViewById(R.id.goods_consult_title);
        attrLayout = (LinearLayout) findViewById(R.id.goods_attributes);
        serviceTimeView = (ServiceTimeView) findViewById(R.id.service_time);
        consultLayout = findViewById(R.id.goods_consult);
        originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        cartBadge.setBackgroundResource(R.drawable.badge_bg);
        cartBadge.setBadgePosition(2);

        galleryAdapter = new GoodsImageAdapter(this);
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemClickListener(new GoodsInfoImageClickListener(this));
    }

    /**
     * Finishes the activity when no product arrives or its title is empty, since the title is the
     * key for favorites and cart lookups below.
     */
    private void initData()
    {
        goods = (Product) getIntent().getSerializableExtra("EXTRA_GOODS_ITEM");
        if (goods == null || TextUtils.isEmpty(goods.title)) {
            finish();
            return;
        }

        imageOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.thumbnail_default)
            .showImageForEmptyUri(R.drawable.thumbnail_default)
            .displayer(new SimpleBitmapDisplayer()).cacheInMemory(true)
            .cacheOnDisc(true).build();
        titleBar.findViewById(R.id.ib_left).setVisibility(View.VISIBLE);
        titleBar.bindActivity(this);
        titleBar.setOnClickListener(new GoodsInfoClickListener(this));
        findViewById(R.id.activity_product_info_tv_btn_add_cart).setOnClickListener(new GoodsInfoClickListener(this));

        // For example, a total of 5 shows the badge with "5"; a total of 0 hides it.
        long total = ShoppingCartDatabase.getInstance(getApplicationContext())
            .getTotalCount();
        if (total == 0) {
            cartBadge.hide();
        } else {
            cartBadge.setText("" + total);
            cartBadge.show();
        }

        // Add product to cart
        ImageButton addButton = (ImageButton) findViewById(R.id.add_to_cart);
        addButton.setOnClickListener(new GoodsInfoCartClickListener(this));

        // Listens for the same action that addToCart broadcasts; onDestroy unregisters it.
        buyReceiver = new GoodsCartBadgeReceiver(this);
        IntentFilter filter = new IntentFilter("action_buy_good");
        registerReceiver(buyReceiver, filter);

        checkCollected(goods.title);

        loadingController.setOnReloadListener(new ReloadListener() {
            @Override
            public void onReload() {
                loadGoodsDetail();
            }
        });
        // Load the full product details if only partial data was passed in
        if (!goods.isComplete()) {
            loadGoodsDetail();
        } else {
            bindGoods(goods);
        }

        propertyPopWindow
            .setGoodsPropertyPopWindowListener(new GoodsSkuSelectListener(this));
        specLayout.setOnClickListener(new GoodsSkuPopupClickListener(this));
        consultLayout.setOnClickListener(new GoodsIntroClickListener(this));
    }

    /**
     * Time-based goods need both service dates picked, and their difference, measured by
     * calcDateDiff in the product's pricing unit, must be positive; then a service row is added.
     * Other goods first take one unit from in-memory stock and then either raise the matching cart
     * row's count by one or add a new row with count 1. The broadcast and success toast are
     * reached only after an add.
     */
    final void addToCart()
    {
        String variant = null, value = null;

        // For services
        if (goods.isTimeBased()) {
            if (!serviceTimeView.isAllPicked()) {
                ToastHelper.showToast(getApplicationContext(), "请选择服务时间");
                return;
            }
            String beginDate = serviceTimeView.getBeginDate();
            String endDate = serviceTimeView.getEndDate();
            long days = ViewUtils.calcDateDiff(goods.pricingMode.getValue(),
                beginDate, endDate);
            if (days <= 0) {
                ToastHelper.showToast(getApplicationContext(), "结束时间必须大于开始时间");
                return;
            }
            ShoppingCartDatabase.getInstance(getApplicationContext())
                .addServiceGood(goods, beginDate, endDate);
        } else {
            // For normal physical goods
            if (selectedSpec != null) {
                variant = selectedSpec.tierThreeLabel;
                value = selectedSpec.tierFourLabel;

                if (selectedSpec.stock <= 0) {
                    ToastHelper.showToast(getApplicationContext(),
                        R.string.out_of_stock);
                    return;
                } else {
                    selectedSpec.stock -= 1;
                    refreshSpec();
                }
            } else {
                // With variants but none selected, no stock is checked, and the row is keyed by a
                // null variant and value.
                if (!goods.hasVariants()) {
                    if (goods.typeCode <= 0) {
                        ToastHelper.showToast(getApplicationContext(),
                            R.string.out_of_stock);
                        return;
                    } else {
                        goods.typeCode -= 1;
                        refreshSpec();
                    }
                }
            }

            // Rows are matched by title plus both variant labels, so the same product in two
            // variants makes two rows.
            int count = ShoppingCartDatabase.getInstance(getApplicationContext())
                .getGoodCount(goods.title, variant, value);
            if (count > 0) {
                ShoppingCartDatabase.getInstance(getApplicationContext())
                    .updateGoodCount(goods, variant, value, count + 1);
            } else {
                ShoppingCartDatabase.getInstance(getApplicationContext())
                    .addGood(goods, selectedSpec, 1);
            }
        }

        sendBroadcast(new Intent("action_buy_good"));
        ToastHelper.showToast(getApplicationContext(), "已成功加入到购物车中");
    }

    /**
     * Each call starts a new load task; the loading controller's reload listener calls this again
     * after a failure.
     */
    private void loadGoodsDetail()
    {
        GoodsDetailLoadTask task = new GoodsDetailLoadTask(this);
        task.execute();
    }

    /**
     * Redraws the spec labels, price and stock from selectedSpec. With no variant selected, it
     * only refreshes the typeCode stock line, and only for products without variants. It does
     * nothing after destroy or before the views exist.
     */
    final void refreshSpec()
    {
        if (destroyed || specLayout == null) {
            return;
        }

        if (selectedSpec != null) {
            specTitleView.setText("规格参数");
            specDivider.setVisibility(View.VISIBLE);
            specNameView.setText(String.format("%s:%s",
                selectedSpec.tierThreePrice, selectedSpec.tierOneLabel));
            specNameView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(selectedSpec.tierFourLabel)) {
                specValueView.setText(String.format("%s:%s",
                    selectedSpec.tierFourPrice, selectedSpec.tierTwoLabel));
                specValueView.setVisibility(View.VISIBLE);
            } else {
                specValueView.setVisibility(View.GONE);
            }

            // Two fixed decimals, so a price of 12.5 shows as "￥12.50".
            DecimalFormat format = new DecimalFormat("0.00");
            if (selectedSpec != null) {
                showPrice(selectedSpec.originalPrice);
                originPriceView.setVisibility(View.VISIBLE);
                originPriceView.setText(String.format("￥%s",
                    format.format(selectedSpec.price)));
            } else {
                showPrice(goods.price);
                originPriceView.setVisibility(View.INVISIBLE);
            }

            // Stock number
            selectedSpec.stock = Math.max(0, selectedSpec.stock);
            stockView.setText(String.format("库存:%d", selectedSpec.stock));
        } else {
            if (goods != null && !goods.hasVariants()) {
                stockView.setText(String.format("库存:%d", goods.typeCode));
            }
        }

        // Applied after the lines above may have made the original price visible, so free and
        // negotiable pricing always ends with it hidden.
        if (goods.pricingMode == PriceUnit.Free
            || goods.pricingMode == PriceUnit.Negotiable) {
            originPriceView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Submits a favorite for goods.title, tagged with PENDING priority so handleMessage can tell
     * the reply from a favorite query. The dialog is not cancelable, so it stays until
     * handleMessage dismisses it.
     */
    final void collectGoods()
    {
        if (collected) {
            Toast.makeText(this, "已添加收藏,无需重复收藏", Toast.LENGTH_SHORT).show();
        } else {
            CollectTask favoriteTask = new CollectTask(this);
            favoriteTask.priority = OrderStatus.PENDING;
            ServiceTypeResult type = new ServiceTypeResult(0);
            type.typeName = goods.title;
            favoriteTask.tag = type;
            favoriteTask.submit();
            if (collectDialog == null) {
                collectDialog = ProgressDialog.show(this, null, "正在收藏...",
                    false, false);
            }
        }
    }

    /**
     * The collect submit (PENDING) and the favorite query (COMPLETED) are told apart by priority.
     * For the submit, task.succeeded tells success. Every message ends with a fresh collected
     * check.
     */
    @Override
    void handleMessage(BasePhoneActivity activity, Message msg)
    {
        super.handleMessage(activity, msg);

        // Messages that arrive after destroy are dropped before any view is touched.
        if (destroyed) {
            return;
        }
        Task task = (Task) msg.obj;
        if (task.priority == OrderStatus.PENDING) {
            if (collectDialog != null && collectDialog.isShowing()) {
                collectDialog.dismiss();
                collectDialog = null;
            }

            if (task.succeeded) {
                if (goods != null) {
                    // Inside this branch succeeded is true, so a successful submit always sets
                    // collected.
                    collected = task.succeeded;
                }
                Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
            }
        } else if (task.priority == OrderStatus.COMPLETED) {
            if (goods != null) {
                // The query result overwrites collected either way, so a negative answer clears
                // it.
                collected = task.succeeded;
            }
        }
        if (goods != null) {
            checkCollected(goods.title);
        }
    }

    /**
     * Passes the task to the handler as msg.obj rather than touching views here; nothing is sent
     * once the activity is destroyed.
     */
    @Override
    public void onTaskCompleted(Task task)
    {
        if (!destroyed) {
            Message msg = new Message();
            msg.obj = task;
            handler.sendMessage(msg);
        }
    }

    /**
     * Back first closes an open property popup and leaves the screen only when the popup is not
     * showing.
     */
    @Override
    public void onBackPressed()
    {
        if (propertyPopWindow != null
            && propertyPopWindow.getVisibility() == View.VISIBLE) {
            propertyPopWindow.hidePopupWindow();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the full ratings or questions list, passing the title as goodsId and the loaded list
     * when it is not null. The cast only selects the Serializable putExtra overload; the list
     * object itself must be serializable at runtime.
     */
    public void onClick(View v)
    {
        if (v.getId() == R.id.goods_evaluate_all) {
            Intent intent = new Intent(this, GoodsEvaluateActivity.class);
            intent.putExtra("goodsId", goods.title);
            if (goods.ratings != null) {
                intent.putExtra("EXTRA_GOODS_EVALUATES",
                    (Serializable) goods.ratings);
            }
            startActivity(intent);
        } else if (v.getId() == R.id.goods_question_all) {
            Intent intent = new Intent(this, GoodsQuestionsActivity.class);
            intent.putExtra("goodsId", goods.title);
            if (goods.attributes != null) {
                intent.putExtra("EXTRA_GOODS_QUESTIONS",
                    (Serializable) goods.attributes);
            }
            startActivity(intent);
        }
    }

    /**
     * setContentView must come before initViews, and initViews before initData, which uses the
     * views and handler created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        initViews();
        initData();
    }

    /**
     * Both fields are nulled after cleanup, so a second call does not unregister or release twice.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (buyReceiver != null) {
            unregisterReceiver(buyReceiver);
            buyReceiver = null;
        }
        if (propertyPopWindow != null) {
            propertyPopWindow.release();
            propertyPopWindow = null;
        }
    }
}
