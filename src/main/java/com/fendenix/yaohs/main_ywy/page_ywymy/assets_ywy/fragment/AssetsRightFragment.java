/*
 * Tab listing withdrawable commission records (type 2) with the withdrawable amount and a withdraw
 * button. It follows the same flow as the total-commission tab. initData shows the loading view,
 * and any loadPage callback hides it. initEvery shows the cached draw_commission, refreshes it
 * through DrawCommissionListener and reloads the list from page 1. Results are replaced, appended
 * or cleared by page number, and the refresh and load-more listeners, plus the button's
 * TixianClickListener, are wired in initListener.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import app.listener.ExpressRefreshListener;
import app.util.ListUtils;
import toast.ToastUtils;
import session.UserSession;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.AsserRightRoot;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：可提现佣金
 */
public class AssetsRightFragment extends BaseXFragment {

    //Views
    public SmartRefreshLayout refreshLayout;
    public TextView drawView;
    public TextView tixianButton;
    public RecyclerView recyclerView;

    //data
    public MultiItemAdapter adapter;
    public List dataList;

    /**
     * 0 means nothing is loaded. loadPage increments it first, so a reset to 0 always requests
     * page 1 next.
     */
    public int page = 0;

    @Override public final int getLayoutId() { return R.layout.frag_assets_right; }

    @Override public final boolean isRegisterEventBus() { return true; }

    @Override
    public final void initCreate(@NonNull View view) {
        super.initCreate(view);
        dataList = new ArrayList();
        // Built before the views exist so initView can attach it. dataList is swapped for the
        // server's list on a first-page reply.
        adapter = new MultiItemAdapter(R.layout.re_asse_right_item, 11, dataList);
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.asse_right_refresh);
        refreshLayout.setEnableAutoLoadMore(false);
        // Load-more needs a pull gesture and is off while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        drawView = findViewById(R.id.asse_right_draw);
        tixianButton = findViewById(R.id.asse_right_tixian);

        recyclerView = findViewById(R.id.asse_right_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.layout_base_empty, recyclerView);

    }

    @Override
    public final void initData() {
        super.initData();

        // The list loads in initEvery, as on the left tab.
        showLoadingView();
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // Runs on every visit; the cached withdrawable amount shows first and is replaced after
        // the home page request returns; the list loads again from its first page.
        if (drawView != null) {
            drawView.setText(UserSession.getYwyUserInfo().draw_commission);
            PublicHttp.getInstance().getYwyHomePage(new DrawCommissionListener(this));
            page = 0;
            loadPage();
        }
    }

    public final void loadPage() {
        // Example: with page at 1, the next call asks for pageNumber 2, 20 rows.
        page++;
        HashMap map = new HashMap();
        map.put("type", 2);
        map.put("pageNumber", page);//页数
        map.put("pageSize", 20);//行数
        OKHttp.get(map, "https://shop.example/api/salesman/commissionItem", new StringCallBack<HttpRoot<AsserRightRoot>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AsserRightRoot>> response) {
                hideLoadingView();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                XPageData log = response.body().content.log;
                // An empty page clears all rows and resets to 0, even during a load-more past
                // earlier pages.
                if (ListUtils.isEmpty(log.data)) {
                    page = 0;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                int last_page = log.last_page;
                page = log.current_page;

                // Load-more stays enabled only while current_page is below last_page. For example,
                // 2 of 4 keeps it on.
                if (page >= last_page) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

                if (page == 1) {
                    // Page 1 replaces the list reference. Later pages append to it, and setNewData
                    // hands the result to the adapter.
                    dataList = log.data;
                } else {
                    dataList.addAll(log.data);
                }

                adapter.setNewData(dataList);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<AsserRightRoot>> response) {
                hideLoadingView();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A refused request shows no rows and restarts paging before the server's message
                // is shown.
                page = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<AsserRightRoot>> response) {
                hideLoadingView();

                // A network failure clears the list the same way as onSuccessOther.
                page = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                AssetsRightFragment.this.getContext();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });


    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new ActivityCallback(this, 21));
        refreshLayout.setOnLoadMoreListener(new ExpressRefreshListener(this, 22));

        tixianButton.setOnClickListener(new TixianClickListener(this, 3));
    }


}
