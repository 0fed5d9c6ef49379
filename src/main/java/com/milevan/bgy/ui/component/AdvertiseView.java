/*
 * Shows a rotating banner of ContentItem pages with a page indicator and a caption, with a loading
 * controller in front until content arrives. loadAdvertisement stores the two codes, switches to
 * the loading state and starts an AdvertiseLoadTask built with this view. setData fills mDatas,
 * configures the pager adapter and indicator, then leaves the loading state. Once release runs,
 * directly or from onDetachedFromWindow, the views are dropped and isDetatched is set, so later
 * setData calls return at once and showLoading and hideLoading do nothing because mViewPager is
 * null.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.ContentItem;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播控件
 */
public class AdvertiseView extends RelativeLayout {
    /**
     * Page index the pager jumps to whenever looping is enabled, which happens only with more than
     * one item; with a single item the pager goes to page 0 instead.
     */
    private static final int CENTER_POSITION = 5000;

    AutoScrollViewPager mViewPager;
    AdvertisePagerAdapter mAdapter;
    IndecatorView mIndecatorView;
    TextView mDescriptionTV;
    LoadingCtroller mLoadingCtroller;
    private View mMaskBarLayout;

    String mNameCode;
    String mGoodsGroupTypeId;

    /**
     * Backing list handed to the adapter through setItems; setData clears and refills this same
     * list in place rather than replacing it.
     */
    final List<ContentItem> mDatas = new ArrayList<ContentItem>();

    /**
     * Set by release and never cleared, so once released this view ignores all further data.
     */
    private boolean isDetatched;

    /**
     * Only the most recent load task is held here; loadAdvertisement cancels the previous one
     * before starting another.
     */
    private BackgroundTask mRequestAsyncTask;

    public AdvertiseView(Context context) {
        this(context, null);
    }

    public AdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.component_advertise_view, this);

        // Views are looked up and wired only at runtime; in the layout editor the layout is
        // inflated but the fields stay null.
        if (!isInEditMode()) {
            findViews();
            registerListeners();

        }
    }

    private void findViews() {
        mViewPager = (AutoScrollViewPager) this.findViewById(R.id.advertise_pager);

        mMaskBarLayout = findViewById(R.id.advertise_mask_bar);
        mIndecatorView = (IndecatorView) this.findViewById(R.id.advertise_indecator_view);
        mLoadingCtroller = (LoadingCtroller) findViewById(R.id.advertise_loading_ctroller);
        mDescriptionTV = (TextView) findViewById(R.id.advertise_indecator_description);

        // 3 dp gap between indicator dots, converted to pixels.
        int indicatorSpace = ViewUtils.dpToPx(getContext(), 3.0F);

        mIndecatorView.setGravity(Gravity.RIGHT);
        mIndecatorView.setSpace(indicatorSpace);
        // 未选中：半透明白色，选中：白色
        mIndecatorView.setColors(0x99FFFFFF, 0xFFFFFFFF);
        // Pages advance every 3000 ms once auto-scroll is started in setData.
        mViewPager.setInterval(3000);
    }

    public static int getDefaultAdvertiseViewHeight(Context context) {
        // A null context yields 0 instead of a dimension lookup.
        return context == null ? 0 : context.getResources().getDimensionPixelSize(R.dimen.hongloubao_home_advetise_view_height);
    }

    private void registerListeners() {
        mViewPager.setOnPageChangeListener(new AdvertisePageListener(this));
        mLoadingCtroller.setOnReloadListener(new AdvertiseReloadListener(this));
    }

    public void hideLoading() {
        // 避免widget销毁之后再调用对Android View的操作
        if (mViewPager != null) {
            // Marks the loading controller finished and hides it, then reveals the pager and mask
            // bar, the reverse of showLoading.
            mLoadingCtroller.success();
            mLoadingCtroller.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mMaskBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadAdvertisement(String nameCode, String goodsGroupTypeId) {
        // The codes are kept in fields so they remain available after the task is started.
        this.mNameCode = nameCode;
        this.mGoodsGroupTypeId = goodsGroupTypeId;

        // 开始加载
        showLoading();

        // A task from an earlier call is cancelled and dropped before the new one is created.
        if (mRequestAsyncTask != null) {
            mRequestAsyncTask.cancel();
            mRequestAsyncTask = null;
        }

        mRequestAsyncTask = new AdvertiseLoadTask(this, goodsGroupTypeId, nameCode);
        mRequestAsyncTask.execute(new Object[0]);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is set before release so that any setData arriving after detachment is ignored.
        isDetatched = true;
        release();
        super.onDetachedFromWindow();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Nulls the loading controller, indicator, adapter and pager; showLoading, hideLoading and
        // setIndicatorViewRadis check these fields for null before touching them.
        isDetatched = true;
        if (mLoadingCtroller != null) {
            mLoadingCtroller.success();
            mLoadingCtroller = null;
        }

        if (mIndecatorView != null) {
            mIndecatorView.recycle();
            mIndecatorView = null;
        }

        if (mDatas != null) {
            mDatas.clear();
        }

        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }

        mViewPager = null;
    }

    public void setData(List<ContentItem> values) {
        if (isDetatched) {
            return;
        }
        // A null or empty list only leaves the loading state; any pages already shown are kept as
        // they were.
        if (values == null || values.isEmpty()) {
            hideLoading();
            return;
        }

        if (mDatas != null) {
            mDatas.clear();
            mDatas.addAll(values);
        }
        // The first call creates and attaches the adapter; the pager then sits at page 0, so only
        // a multi-item list needs the jump to CENTER_POSITION.
        if (mAdapter == null) {
            mAdapter = new AdvertisePagerAdapter();
            mAdapter.setItems(mDatas);

            mViewPager.setAdapter(mAdapter);

            // item大于一个的时候，排到中间位置
            if (mDatas.size() > 1) {
                mAdapter.setLoopEnabled(true);
                // 开始滚动
                mViewPager.startAutoScroll();
                // 滚动到中间
                mViewPager.setCurrentItem(CENTER_POSITION, false);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Later calls reuse the adapter and switch looping to match the new size, e.g. going
            // from three items to one stops auto-scroll and returns to page 0.
            mAdapter.setItems(mDatas);
            boolean loop = mDatas.size() > 1;
            mAdapter.setLoopEnabled(loop);
            mAdapter.notifyDataSetChanged();
            if (loop) {
                mViewPager.startAutoScroll();
                mViewPager.setCurrentItem(CENTER_POSITION, false);
            } else {
                mViewPager.stopAutoScroll();
                mViewPager.setCurrentItem(0, false);
            }
        }
        mViewPager.setVisibility(View.VISIBLE);

        // Indicator and caption are reset to the first entry; mDatas is non-empty here because
        // empty input returned earlier.
        mIndecatorView.setCount(mAdapter.getItemCount());
        mIndecatorView.setSelected(0);
        mDescriptionTV.setText(mDatas.get(0).title);
        
        // 取消加载
        hideLoading();
    }

    /**
     * The radius is given in dp, and the colours are reset to the same translucent and opaque
     * white used in findViews.
     */
    public void setIndicatorViewRadis(int radis) {
        if (mIndecatorView != null) {
            mIndecatorView.setColorsAndRadius(0x99FFFFFF, 0xFFFFFFFF, radis);
        }
    }

    public void setMaskBarLayoutHeight(int height) {
        if (mMaskBarLayout != null) {
            ViewGroup.LayoutParams params = mMaskBarLayout.getLayoutParams();
            // The height argument is in dp and converted to pixels before being applied to the
            // existing layout params.
            params.height = ViewUtils.dpToPx(getContext(), height);
            mMaskBarLayout.setLayoutParams(params);
        }
    }

    public void setNoData() {
        // One placeholder item with no image, so setData shows a single page without looping and
        // the caption reads the placeholder title.
        List<ContentItem> values = new ArrayList<ContentItem>(1);

        ContentItem item = new ContentItem();
        item.code = "id";
        item.imageUrl = null;
        item.title = "暂无数据";
        values.add(item);

        // 设置广告内容为，暂无数据
        setData(values);
    }

    public void setTextSize(int unit, int size) {
        // unit is a TypedValue complex unit, as accepted by TextView.setTextSize.
        if (mDescriptionTV != null) {
            mDescriptionTV.setTextSize(unit, size);
        }
    }

    public void showLoading() {
        // 避免widget销毁之后，再操作View
        if (mViewPager != null) {
            // 暂时隐藏VIEW，避免影响显示效果
            mViewPager.setVisibility(View.INVISIBLE);
            // 显示加载动画
            mLoadingCtroller.reload();
            mLoadingCtroller.setVisibility(View.VISIBLE);
            // The mask bar stays hidden while loading and is shown again by hideLoading.
            mMaskBarLayout.setVisibility(View.GONE);
        }
    }
}
