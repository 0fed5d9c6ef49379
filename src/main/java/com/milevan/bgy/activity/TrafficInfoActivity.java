/*
 * Shows a paged list of traffic information. The item list inside roadInfoList is shared with
 * RoadInfoListAdapter. Each ListFetchTask carries its query in tag and a FeedbackType in priority,
 * and handleMessage reads that type back to tell requests apart. SUGGESTION is the first load,
 * COMPLAINT is a nationwide next page, and OTHER is a next page for the chosen province. PRAISE
 * results are handled like the first load. onTaskCompleted wraps each finished task in a Message
 * sent through handler, which leads to handleMessage appending the page and updating the loading
 * state or footer.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.base.FeedbackType;
import com.milevan.bgy.bean.ServiceListPage;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.PagingQuery;
import com.milevan.bgy.model.ServicePageQuery;
import com.milevan.bgy.task.ListFetchTask;
import com.milevan.bgy.ui.adapter.RoadInfoListAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

/**
 * 交通信息
 */
public class TrafficInfoActivity extends BasePhoneActivity implements TaskListener {

    TitleBar titleBar;
    RoadInfoListAdapter adapter;
    private PhoneActivityHandler<TrafficInfoActivity> handler;
    private View footerView;

    private ListView listView;
    /**
     * Its page number, page size and total drive every request, and its items list backs the
     * adapter.
     */
    ServiceListPage roadInfoList = new ServiceListPage();
    LoadingCtroller loadingController;
    /**
     * loadNextPage compares this against "全国信息" to choose between the nationwide query and a
     * province-filtered query.
     */
    String currentProvince;

    private void initViews() {
        handler = new PhoneActivityHandler<TrafficInfoActivity>(this);
        listView = (ListView) findViewById(R.id.traffic_info_list);

        // The adapter receives the items list itself, so addAll followed by notifyDataSetChanged
        // is enough to show new rows.
        adapter = new RoadInfoListAdapter(this, roadInfoList.items);
        loadingController = (LoadingCtroller) findViewById(R.id.loading_controller);
        loadingController.setOnReloadListener(new TrafficInfoReloadListener(this));

        // The zero-sized header still counts as a list row. Item click positions therefore include
        // it, and listView.getAdapter() returns a wrapper whose count includes the header.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new TrafficInfoScrollListener(this));
        listView.setOnItemClickListener(new TrafficInfoItemClickListener(this));

        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setOnClickListener(new TrafficInfoClickListener(this));

        ListFetchTask t = new ListFetchTask(this);
        t.priority = FeedbackType.SUGGESTION;
        PagingQuery query = new PagingQuery(0);
        query.pageIndex = roadInfoList.pageNo;
        query.pageSize = roadInfoList.pageSize;
        t.tag = query;
        t.submit();
        // This is set after the first request is submitted. That request is an unfiltered
        // PagingQuery either way.
        currentProvince = "全国信息"; // 默认显示全国信息
    }

    /**
     * 选择省份区域对话框
     */
    final void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择省份区域");
        builder.setItems(AppConfig.provinces, new TrafficInfoRegionDialogListener(this));
        builder.create().show();
    }

    private View createHeaderView() {
        View v = new View(this);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, 0);
        v.setLayoutParams(lp);
        return v;
    }

    /**
     * 加载下一页
     */
    final void loadNextPage() {
        // pageNo is advanced before the check, and total is compared against page numbers, so
        // total acts as a page count. For example, with pageNo 1 and total 3, page 2 is requested.
        // From pageNo 3, the value becomes 4 and nothing is sent, although pageNo keeps rising on
        // later calls.
        roadInfoList.pageNo += 1;
        if (roadInfoList.pageNo <= roadInfoList.total) {
            if (footerView == null) {
                footerView = LinearLayout.inflate(this, R.layout.loading_footer, null);
            }
            // The footer is added only once. Selecting the last position, which is the footer
            // after it is added, scrolls the loading indicator into view.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
                listView.setSelection(listView.getAdapter().getCount() - 1);
            }

            // 加载新的页
            if ("全国信息".equals(currentProvince)) {
                ListFetchTask t = new ListFetchTask(this);
                // The COMPLAINT type routes the result to the nationwide paging branch in
                // handleMessage.
                t.priority = FeedbackType.COMPLAINT;
                PagingQuery query = new PagingQuery(0);
                query.pageIndex = roadInfoList.pageNo;
                query.pageSize = roadInfoList.pageSize;
                t.tag = query;
                t.submit();
            } else {
                ListFetchTask t = new ListFetchTask(this);
                t.priority = FeedbackType.OTHER;
                // Province pages use a ServicePageQuery with currentProvince as the filter, and
                // the OTHER type selects their handling branch.
                ServicePageQuery query = new ServicePageQuery(1);
                query.pageIndex = roadInfoList.pageNo;
                query.pageSize = roadInfoList.pageSize;
                query.filter = currentProvince;
                t.tag = query;
                t.submit();
            }
        }
    }

    @Override
    void handleMessage(BasePhoneActivity activity, Message message) {
        super.handleMessage(activity, message);
        Task task = (Task) message.obj;
        if (task.priority == FeedbackType.SUGGESTION) {
            if (task.succeeded) {
                ServiceListPage list = (ServiceListPage) task.result;
                roadInfoList.total = list.total;
                // Pages are appended, never replaced, so each result adds rows after the existing
                // ones.
                roadInfoList.items.addAll(list.items);
                adapter.notifyDataSetChanged();
                // This checks only the page just received. An empty first page shows the no-data
                // message, and a failure shows the controller's failed state, from which
                // TrafficInfoReloadListener can retry.
                if (list.items.size() == 0) {
                    loadingController.noData("暂无相关交通信息");
                } else {
                    loadingController.success();
                }
            } else {
                loadingController.fail();
            }
        } else if (task.priority == FeedbackType.PRAISE) {
            if (task.succeeded) {
                ServiceListPage list = (ServiceListPage) task.result;
                roadInfoList.total = list.total;
                roadInfoList.items.addAll(list.items);
                adapter.notifyDataSetChanged();
                if (list.items.size() == 0) {
                    loadingController.noData("暂无相关交通信息");
                } else {
                    loadingController.success();
                }
            } else {
                loadingController.fail();
            }
        } else if (task.priority == FeedbackType.COMPLAINT) {
            // 翻页
            if (task.succeeded) {
                // A failed page is not retried. pageNo was already advanced in loadNextPage, so
                // the next call asks for the page after it.
                ServiceListPage list = (ServiceListPage) task.result;
                roadInfoList.total = list.total;
                roadInfoList.items.addAll(list.items);
                adapter.notifyDataSetChanged();
            }

            // The footer is removed whether or not the page succeeded, so the loading indicator
            // never stays after a finished request.
            if (footerView != null) {
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            }
        } else if (task.priority == FeedbackType.OTHER) {
            // 翻页
            if (task.succeeded) {
                ServiceListPage list = (ServiceListPage) task.result;
                roadInfoList.total = list.total;
                roadInfoList.items.addAll(list.items);
                adapter.notifyDataSetChanged();
            }

            if (footerView != null) {
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            }
        }

    }

    @Override
    public void onTaskCompleted(Task task) {
        // The task travels as the message's obj, and handleMessage casts it back to Task.
        Message m = new Message();
        m.obj = task;
        handler.sendMessage(m);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_info);
        initViews();
    }

}
