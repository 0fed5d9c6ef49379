/*
 * Shows the user's messages. The messages list is shared with MessageListAdapter, and loadMessages
 * starts a UserMessagesLoadTask to fill it. It runs once from initViews and again whenever the
 * loading controller's reload listener fires.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.soap.model.NewsArticle;
import com.milevan.bgy.ui.adapter.MessageListAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class UserMessagesActivity extends BasePhoneActivity {

    /**
     * The adapter gets this list object itself, so the view shows whatever the load task puts into
     * it.
     */
    List<NewsArticle> messages = new ArrayList<NewsArticle>();
    MessageListAdapter adapter;
    LoadingCtroller loadingController;
    private BackgroundTask loadTask;

    private void initViews() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.bindActivity(this);
        ListView listView = (ListView) findViewById(R.id.message_list);
        adapter = new MessageListAdapter(this, messages);
        listView.setAdapter(adapter);
        loadingController = (LoadingCtroller) findViewById(R.id.message_loading_controller);
        loadingController.setOnReloadListener(new UserMessagesRefreshListener(this));
        // This must follow the loadingController assignment, because the load task is created with
        // this activity and the controller already in place.
        loadMessages();
    }

    /**
     * 查询消息
     */
    final void loadMessages() {
        // Any earlier task is cancelled and dropped first, so a reload never leaves two loads
        // referenced by this screen.
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
        }
        loadTask = new UserMessagesLoadTask(this);
        // The task is started with an empty argument array.
        loadTask.execute(new Object[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_messages);
        initViews();
    }
}
