/*
 * Shows a swipeable, zoomable gallery of images from URLs passed in the launching intent, starting
 * at a given index. onCreate wires the pager, adapter and gesture helpers, which all call back
 * into the package-private fields here. scaling, pageDragging and stopped gate which gestures run.
 * showingIndex picks both the visible page and the optional per-page intent behind the web button.
 */
package com.calnenix.android.imageviewer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.calnenix.android.imageviewer.R$drawable;
import com.calnenix.android.imageviewer.R$id;
import com.calnenix.android.imageviewer.R$layout;
import com.calnenix.android.imageviewer.component.EnlargeImageView;
import com.calnenix.android.imageviewer.component.LargeDetailViewPager;
import com.calnenix.android.imageviewer.component.PageChangeListener;
import com.calnenix.android.imageviewer.gesture.PanGestureDetector;
import com.calnenix.android.imageviewer.gesture.ScaleGestureDetector;
import com.calnenix.android.imageviewer.util.ImageLoaderManager;
import com.calnenix.android.imageviewer.util.Logger;

import java.util.ArrayList;

/**
 * 大图浏览
 * 
 */
public class ImageViewerActivity extends Activity {
	ArrayList<String> urls; // 图片http地址
	ArrayList<Intent> intents; // 操作

	/**
	 * Starts from the intent extra, is updated by the page-change handler, and indexes both urls
	 * and intents.
	 */
	int showingIndex;
	boolean stopped; // 已经停止

	LargeDetailViewPager viewPager; // 滑动图片
	ImagePagerAdapter pagerAdapter; // 滑动adapter

	Bitmap defaultBitmap; // 默认图片
	ImageLoader imageLoader; // 加载管理器

	PanGestureDetector panDetector; // 拖动手势
	ScaleGestureDetector scaleDetector; // 放大缩小

	boolean scaling = false; // 是否放大缩小中

	boolean pageDragging = false; // 页面是否滑动中

    private View webButton; // Web功能按钮
    PageChangeListener pageChangeListener = new PageChangeHandler(this);

    /**
     * Shows the web button only when the current page has an intent some installed activity
     * resolves. If the page has no intent entry, the visibility is left unchanged.
     */
    void updateWebButton() {
        if (intents != null && webButton != null && showingIndex < intents.size()) {
            Intent intent = intents.get(showingIndex);
            if (canHandleIntent(intent)) {
                webButton.setVisibility(View.VISIBLE);
            } else {
                webButton.setVisibility(View.GONE);
            }
        }
    }


    private void setupGestures(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			scaleDetector = new ScaleGestureDetector(this, new ScaleHandler(this));
		}
		panDetector = new PanGestureDetector(this, new GestureHandler(this));

        // 记录浮动手势事件
		view.setOnTouchListener(new ImageTouchListener(this));
	}


	/**
	 * While stopped, every touch is consumed and dropped, so no gesture reaches the views.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (stopped) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}


	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageLoaderManager.init(getApplication()); // 初始化图片加载管理器

		int defaultImageRes = getIntent().getIntExtra("ImageViewerActivity_defaultImageRes", R$drawable.image_default); // 默认图片显示
		imageLoader = ImageLoaderManager.getInstance().getImageLoader();
		// Decoded once and shared by every page's load listener as the fallback; onDestroy
		// recycles it.
		defaultBitmap = BitmapFactory.decodeResource(getResources(), defaultImageRes);

		Intent intent = getIntent();
		urls = intent.getStringArrayListExtra("ImageViewerActivity_urls");
		if (urls == null) {
			urls = new ArrayList<String>(); // 无地址时按空列表处理，下方检查后关闭
		}
		showingIndex = intent.getIntExtra("ImageViewerActivity_index", 0);
        intents = intent.getParcelableArrayListExtra("ImageViewerActivity_intents");

		setContentView(R$layout.activity_image_viewer);

		viewPager = (LargeDetailViewPager) findViewById(R$id.imageViewPager);
		pagerAdapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		//监听页面切换事件
		viewPager.setOnPageChangeListener(pageChangeListener);

        //图片浮动布局设置
        setupGestures(viewPager);

		// 显示第几页
		viewPager.setCurrentItem(showingIndex, false);

		// An empty list or an index past the end still reaches this point after the pager is set
		// up, and the activity then finishes. The web button is wired only if an intent list was
		// supplied.
		if(urls != null && !urls.isEmpty() && showingIndex < urls.size()){
            // web操作
            if (intents != null && !intents.isEmpty()) {
                webButton = findViewById(R$id.toWeb);
                webButton.setOnClickListener(new IntentLaunchListener(this));

                updateWebButton();
            }
		}else{
			Logger.error("ImageViewerActivity", "urls is null or showingIndex out of bounds!");
			this.finish();
		}
	}


	/**
	 * Returns null when the current page's view has not been instantiated or was destroyed, which
	 * is why the gesture handlers check for null.
	 */
	EnlargeImageView currentImageView() {
		return pagerAdapter.imageViews.get(viewPager.getCurrentItem());
	}


	protected void onDestroy() {
		super.onDestroy();

		// 回收
		if (defaultBitmap != null) {
			defaultBitmap.recycle();
			defaultBitmap = null;
		}
	}


	boolean canHandleIntent(Intent intent) {
		// True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY; a null
		// intent counts as not handleable.
		return intent == null ? false : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}


	protected void onPause() {
		super.onPause();
	}


	protected void onResume() {
		super.onResume();
	}


	public void onStart() {
		super.onStart();
		// stopped gates touch dispatch and the gesture handlers between onStop and the next
		// onStart.
		stopped = false;
	}


	public void onStop() {
		super.onStop();
		stopped = true;
	}
}
