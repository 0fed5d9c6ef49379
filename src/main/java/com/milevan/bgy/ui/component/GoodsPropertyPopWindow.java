/*
 * A bottom panel, 350 dp tall and pinned to the bottom of this layout, where the user picks
 * product options and sees the resulting price. setData builds one titled block of two-per-row
 * option buttons per tier, each wired to a GoodsSkuClickListener, and records the buttons by tier.
 * mSkuField1 and mSkuField2 hold the chosen options. showPopupWindow runs calculatePrice to
 * resolve those choices to a Variant before sliding the panel in, and getFinalGoodsSku returns
 * what that resolution stored. While isAnimating is true, showPopupWindow and hidePopupWindow do
 * nothing.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.goods.model.Variant;
import com.milevan.bgy.goods.model.VariantOption;
import com.milevan.bgy.soap.model.PriceUnit;
import com.milevan.bgy.util.ToastHelper;
import com.milevan.bgy.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品价格，型号，规格弹出界面
 */
public class GoodsPropertyPopWindow extends RelativeLayout {
    /**
     * When true, show and hide requests are ignored so one slide animation is not interrupted by
     * another.
     */
    boolean isAnimating;

    private TextView mTvGoodsTitle;
    private TextView mTvGoodsPrice;
    private TextView mTvGoodsOldPrice;
    private Button mBtnAddShopCar;
    private Button mBtnOK;
    private ImageView mImgCancel;
    private LinearLayout mScroMidContent;
    private Animation mPopUpAnimation;
    private Animation mPopDownAnimation;

    // 商品详细信息
    private Product mGoodsItem;

    // 选择这个商品的SKU(商品的型号)
    Variant mGoodsSku;

    /**
     * Chosen option for tier one and tier two, null until chosen; calculatePrice needs only tier
     * one when the product has no second tier, otherwise both.
     */
    VariantOption mSkuField1;
    VariantOption mSkuField2;

    /**
     * Option buttons grouped by tier: tierIndex 1 goes to the first list and every other index to
     * the second.
     */
    List<View> mSkuField1Buttons = new ArrayList<View>();
    List<View> mSkuField2Buttons = new ArrayList<View>();

    /**
     * Width cap for each option button so two fit side by side in a row.
     */
    private int mPerButtonMaxWidth;

    GoodsPropertyActionListener mListener;

    public GoodsPropertyPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            setClickable(true);

            View view = LayoutInflater.from(getContext()).inflate(R.layout.component_goods_property, null);
            // The content is 350 dp tall and bottom-aligned; the rest of this clickable layout
            // acts as a backdrop sharing the panel's click listener.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, convertDipToPixels(350));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(params);

            addView(view);

            // 查找，注册
            findViews();
            registerListeners();
        }
    }

    /**
     * 计算当前商品的参考价格
     */
    final void calculatePrice() {
        // The shown price defaults to the product's own price and is replaced only when the
        // selected variant has stock.
        String originPrice;
        // Two fixed decimals, e.g. 12.5 prints as 12.50.
        DecimalFormat format = new DecimalFormat("0.00");

        originPrice = format.format(mGoodsItem.price);

        Variant aSKU = null;

        // Products without a second tier match on the tier-one code alone, passing null for tier
        // two; otherwise no variant is looked up until both tiers are chosen.
        if (mGoodsItem.isTierTwoEmpty()) {
            if (mSkuField1 != null) {
                aSKU = Variant.findVariant(mGoodsItem.variants, mSkuField1.matchCode, null);
            }
        } else {
            if (mSkuField1 != null && mSkuField2 != null) {
                aSKU = Variant.findVariant(mGoodsItem.variants, mSkuField1.matchCode, mSkuField2.matchCode);
            }
        }

        // An out-of-stock variant is still kept as the selection, with a toast, but the price
        // stays at the product price.
        if (aSKU != null) {
            // 没有库存
            if (aSKU.stock <= 0) {
                // 提醒用户没有库存
                mGoodsSku = aSKU;

                ToastHelper.showToast(getContext(), R.string.toast_hint_goods_property_no_stock);

            } else {
                // 有库存
                mGoodsSku = aSKU;
                originPrice = format.format(aSKU.originalPrice);
            }
        } else {
            // 找不到时，需要用户选择属性
            mGoodsSku = null;
        }

        // 判断价格显示
        if (mGoodsItem.pricingMode == PriceUnit.Free || mGoodsItem.pricingMode == PriceUnit.Negotiable) {
            // Free and negotiable pricing replace the number with fixed text and hide the
            // struck-through price.
            mTvGoodsOldPrice.setVisibility(View.INVISIBLE);
            mTvGoodsPrice.setText(mGoodsItem.pricingMode == PriceUnit.Free ? "免费" : "面议");
        } else {
            // The main price shows the variant's originalPrice when it is in stock; the
            // struck-through line shows the variant's price whenever a variant is selected, with
            // or without stock.
            mTvGoodsPrice.setText(String.format("￥%s元", originPrice));
            if (mGoodsSku != null) {
                mTvGoodsOldPrice.setVisibility(View.VISIBLE);
                mTvGoodsOldPrice.setText(String.format("￥%s元", format.format(mGoodsSku.price)));
            } else {
                mTvGoodsOldPrice.setVisibility(View.INVISIBLE);
            }
        }
    }

    final void clearSelectedBySkuId(List<View> list) {
        // Deselects each view in the list; a null or empty list is ignored.
        if (list != null && !list.isEmpty()) {
            for (View v : list) {
                v.setSelected(false);
            }
        }
    }

    private int convertDipToPixels(float dip) {
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = dip;
        // Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 5 dip at density 1.5
        // gives 7.5 + 0.5 = 8.
        float px = dp * (metrics.density) + 0.5f;
        return (int) px;
    }

    private void findViews() {
        mBtnAddShopCar = (Button) findViewById(R.id.goods_property_btn_ok_btn);
        mBtnOK = (Button) findViewById(R.id.goods_property_ok_btn);
        mImgCancel = (ImageView) findViewById(R.id.goods_property_cancel);
        mTvGoodsTitle = (TextView) findViewById(R.id.goods_property_title);
        mTvGoodsPrice = (TextView) findViewById(R.id.goods_property_price);
        mTvGoodsOldPrice = (TextView) findViewById(R.id.goods_property_old_price);
        mScroMidContent = (LinearLayout) findViewById(R.id.goods_property_mid_content);

        mTvGoodsOldPrice.setVisibility(View.INVISIBLE);
        mTvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加横删除线
        int screenWidth = ViewUtils.getScreenWidth(getContext());

        // 界面显示为左右两列的属性选择
        int paddingLeft = ViewUtils.dpToPx(getContext(), 16.0F);
        // Half the screen width minus 16 dp, e.g. a 1080-pixel screen with 48 pixels of padding
        // caps each button at 492 pixels.
        mPerButtonMaxWidth = screenWidth / 2 - paddingLeft;
    }

    private void registerListeners() {
        // One listener serves the backdrop, the cancel image and both buttons.
        GoodsPropertyClickListener clickListener = new GoodsPropertyClickListener(this);
        setOnClickListener(clickListener);

        mImgCancel.setOnClickListener(clickListener);
        mBtnAddShopCar.setOnClickListener(clickListener);
        mBtnOK.setOnClickListener(clickListener);
    }

    private void setAllChildViewsUnSelected(ViewGroup parent) {
        if (parent != null) {
            // Depth-first: each child's descendants are cleared before the child itself, and the
            // parent is cleared last.
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                if (view instanceof ViewGroup) {
                    setAllChildViewsUnSelected(((ViewGroup) view));
                }
                view.setSelected(false);
            }

            parent.setSelected(false);
        }
    }

    /**
     * 添加一个属性data到GoodsPropertyPopWindow中
     * 
     * @param key
     * @param value
     */
    public void addProperty(String key, String value) {
        // Appends a grey 16 sp row reading key：value to the scrolling content.
        TextView textView = new TextView(getContext());

        String text = key + "：" + value;
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#8F8E8F"));
        textView.setTextSize(16);
        textView.setPadding(0, convertDipToPixels(5), 0, convertDipToPixels(5));

        mScroMidContent.addView(textView);
    }

    /**
     * 添加一组属性
     * 
     * @param priceText
     * @param options
     */
    public void addPropertyGroup(String priceText, List<VariantOption> options) {

        // With no options nothing is added, not even the header.
        if (options == null || options.isEmpty()) {
            return;
        }

        TextView textView = new TextView(getContext());

        textView.setText(priceText);
        textView.setTextColor(Color.parseColor("#8F8E8F"));
        textView.setTextSize(16);
        textView.setPadding(0, convertDipToPixels(5), 0, convertDipToPixels(5));

        mScroMidContent.addView(textView);

        // line
        View line = new View(getContext());
        // A full-width divider 1 pixel tall under the group header.
        line.setBackgroundColor(Color.parseColor("#cccccc"));
        mScroMidContent.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        int count = options.size();
        LinearLayout childLayout = null;

        for (int i = 0; i < count; i++) {
            VariantOption option = options.get(i);

            // 每行两个按钮
            if ((i % 2) == 0) {
                // A new row starts at each even index, so five options give rows of 2, 2 and 1.
                childLayout = new LinearLayout(getContext());
                mScroMidContent.addView(childLayout);
            }

            Button btn = new Button(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            int dp = convertDipToPixels(5);
            params.setMargins(dp, dp, dp, dp);

            btn.setSingleLine(true);
            btn.setEllipsize(TextUtils.TruncateAt.END);
            btn.setMaxWidth(mPerButtonMaxWidth); // 用于显示超过设置最大宽度时，自动编程省略号
            btn.setLayoutParams(params);
            btn.setBackgroundResource(R.drawable.goods_property_popwindow_btn_bg_selector);
            btn.setTextColor(getResources().getColorStateList(R.color.button_text_selector));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            btn.setPadding(convertDipToPixels(10), convertDipToPixels(5), convertDipToPixels(10), convertDipToPixels(5));
            btn.setText(option.label);

            // Each button's listener carries its own option, so a click identifies which option
            // was picked.
            btn.setOnClickListener(new GoodsSkuClickListener(this, option));
            childLayout.addView(btn);

            // 将所有属性按钮，放到同等级列表
            if (option.tierIndex == 1) {
                mSkuField1Buttons.add(btn);
            } else {
                mSkuField2Buttons.add(btn);
            }
        }
    }

    /**
     * 获取用户选择的商品SKU
     * 
     * @return
     */
    public Variant getFinalGoodsSku() {
        // Null when the needed tiers are not all chosen or no variant matches, and possibly a
        // variant with no stock; it reflects the choices as of the last calculatePrice call.
        return mGoodsSku;
    }

    public void hidePopupWindow() {
        // The view is made invisible before the slide-down starts; the animation is loaded on
        // first use and reused after that.
        if (!isAnimating) {
            setVisibility(INVISIBLE);
            if (mPopDownAnimation == null) {
                mPopDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.popdown_to_bottom);
                mPopDownAnimation.setAnimationListener(new GoodsPropertyAnimatingListener(this));
            }

            clearAnimation();
            startAnimation(mPopDownAnimation);
        }
    }

    public void release() {
        // Drops the listener, product and selection state, and empties then nulls the button
        // lists; since setData clears those lists, setData must run before release, not after.
        clearAnimation();

        mListener = null;
        mPopUpAnimation = null;
        mPopDownAnimation = null;
        mGoodsItem = null;
        mGoodsSku = null;
        mSkuField1 = null;
        mSkuField2 = null;

        if (mSkuField1Buttons != null) {
            mSkuField1Buttons.clear();
            mSkuField1Buttons = null;
        }
        if (mSkuField2Buttons != null) {
            mSkuField2Buttons.clear();
            mSkuField2Buttons = null;
        }
    }

    public void setData(Product item) {
        // Only the tier button lists are reset here; rows added to the content layout by earlier
        // calls are not removed.
        mSkuField1Buttons.clear();
        mSkuField2Buttons.clear();

        this.mGoodsItem = item;
        // Proceeds only for a non-null product that has variants; otherwise nothing is added and
        // the title is left unchanged.
        if (!(item == null || !item.hasVariants())) {
            // Tier one always gets a block, headed by its price text; tier two gets one only when
            // the product has a second tier.
            addPropertyGroup(item.tierThreePrice, item.tierOneOptions);
            if (!item.isTierTwoEmpty()) {
                addPropertyGroup(item.tierFourPrice, item.tierTwoOptions);
            }

            if (mTvGoodsTitle != null) {
                mTvGoodsTitle.setText(item.priceText);
            }
        }
    }

    public void setGoodsPropertyPopWindowListener(GoodsPropertyActionListener listener) {
        this.mListener = listener;
    }

    public void showPopupWindow() {
        if (!isAnimating) {
            // The price is recalculated before the panel becomes visible, so it reflects the
            // current mSkuField1 and mSkuField2.
            calculatePrice();
            setVisibility(VISIBLE);
            if (mPopUpAnimation == null) {
                mPopUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.popup_from_bottom);
                mPopUpAnimation.setAnimationListener(new GoodsPropertyFadeListener(this));
            }

            clearAnimation();
            startAnimation(mPopUpAnimation);
        }
    }

    public void testData() {
        // Adds two fixed sample rows to the content.
        addProperty("风格", "欧式风格");
        addProperty("材木", "实质");
    }
}
