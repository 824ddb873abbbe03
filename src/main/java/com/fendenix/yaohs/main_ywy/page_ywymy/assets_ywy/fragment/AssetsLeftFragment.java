/*
 * Tab listing commission records (type 1) with the user's total commission above them. initEvery
 * shows the cached total, asks the home page request to refresh it through
 * TotalCommissionListener, and reloads the list from page 1. loadPage asks for the page after
 * page, 20 rows at a time. Its callback replaces, appends to or clears dataList and ends whichever
 * refresh or load-more gesture started it. The listeners installed in initListener drive further
 * pages.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import app.listener.ExpressRefreshListener;
import app.util.ListUtils;
import toast.ToastUtils;
import app.listener3.CartItemWrapper;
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
import com.fendenix.yaohs.bean.ywy.AsseLeftRoot;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetsLeftFragment extends BaseXFragment {

    //Views
    public SmartRefreshLayout refreshLayout;
    public TextView totalView;
    public RecyclerView recyclerView;


    //data
    public MultiItemAdapter adapter;
    public List dataList;


    /**
     * 0 means no page is loaded. loadPage adds one before requesting, so 0 asks for page 1. A
     * successful reply then sets this to the server's current_page.
     */
    public int page = 0;

    @Override public final int getLayoutId() { return R.layout.frag_assets_left; }

    @Override
    public final void initCreate(@NonNull View view) {
        super.initCreate(view);
        dataList = new ArrayList();
        // The adapter starts on this list. A first-page reply later swaps dataList for the
        // server's list and hands that list to the adapter through setNewData.
        adapter = new MultiItemAdapter(R.layout.re_asse_item, 10, dataList);
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.asse_left_refresh);
        // Loading more happens only by gesture, never automatically. It also stays off when the
        // rows do not fill the screen.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        totalView = findViewById(R.id.asse_jd_all);

        recyclerView = findViewById(R.id.asse_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shown whenever dataList is empty, including after any failure or empty reply clears it.
        adapter.setEmptyView(R.layout.layout_base_empty, recyclerView);

    }

    @Override
    public final void initEvery() {
        super.initEvery();

        // totalView is null until initView runs, so nothing loads before the view exists. The
        // cached total shows at once and is replaced when the home page data returns; the list
        // loads again from its first page, as a refresh does.
        if (totalView != null) {
            totalView.setText(UserSession.getYwyUserInfo().total_commission);
            PublicHttp.getInstance().getYwyHomePage(new TotalCommissionListener(this));
            page = 0;
            loadPage();
        }
    }

    public final void loadPage() {
        // Example: after page 2 of 5 has loaded, a load-more sends pageNumber 3.
        page++;
        HashMap map = new HashMap();
        map.put("type", 1);
        map.put("pageNumber", page);//页数
        map.put("pageSize", 20);//行数
        OKHttp.get(map, "https://shop.example/api/salesman/commissionItem", new StringCallBack<HttpRoot<AsseLeftRoot>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AsseLeftRoot>> response) {

                hideLoadingView();
                // One callback serves both refresh and load-more, so both states are ended
                // whichever one started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();


                XPageData log = response.body().content.log;
                // An empty page resets to 0 and clears every row, even rows shown from earlier
                // pages.
                if (ListUtils.isEmpty(log.data)) {
                    page = 0;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                int last_page = log.last_page;
                page = log.current_page;

                // Load-more stays on only while pages remain. For example, current_page 3 with
                // last_page 3 turns it off.
                if (page >= last_page) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

                if (page == 1) {
                    // Page 1 replaces the list reference outright. Later pages append to that same
                    // list.
                    dataList = log.data;
                } else {
                    dataList.addAll(log.data);
                }

                adapter.setNewData(dataList);

            }

            @Override
            public void onSuccessOther(Response<HttpRoot<AsseLeftRoot>> response) {
                hideLoadingView();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A non-success reply drops all rows and restarts paging at 0 before showing the
                // server's message.
                page = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<AsseLeftRoot>> response) {
                hideLoadingView();
                // A network failure resets the list the same way as onSuccessOther.
                page = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                AssetsLeftFragment.this.getContext();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });


    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new ExpressRefreshListener(AssetsLeftFragment.this,21));
        refreshLayout.setOnLoadMoreListener(new CartItemWrapper(AssetsLeftFragment.this,21));
    }

}
