/*
 * Shows the text from the "content" extra under a title bar, using a default title when none is
 * given.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.ui.component.TitleBar;

public class IntelligentIntroActivity extends BasePhoneActivity {
	private String content;

	private TitleBar titleBar;

	private TextView contentText;

	private void initViews() {
		// find all objects

		titleBar = (TitleBar) findViewById(R.id.titleBar);
		String title = getTitleExtra();

		if (TextUtils.isEmpty(title)) {
			title = "安防业务介绍";
		}

		titleBar.bindActivity(this);
		titleBar.setTitle(title);

		contentText = (TextView) findViewById(R.id.contentText);
		contentText.setText(content);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);
		// content is read before initViews, which puts it into the text view; it is null when the
		// extra is absent.
		content = getIntent().getStringExtra("content");
		initViews();
	}

}
