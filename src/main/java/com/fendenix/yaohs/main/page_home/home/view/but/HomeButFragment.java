/*
 * A fragment that shows a paged, two-column staggered grid of recommended goods under a row of
 * filter tabs. initCreate reads the recommended pictures and builds both adapters and the tabs;
 * initView wires the refresh layout and both RecyclerViews. initData shows the loading view and
 * requests the first page, and initListener hooks tab clicks, row child clicks and load-more.
 * loadGoods sends pageNumber + 1 and the current type, then replaces the rows for the first page
 * or appends them, and updates whether more can load. Failures show the empty view, which gets a
 * HomeMultiClickListener.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeButListBase;
import com.fendenix.yaohs.bean.home_bean.HomeButTitleInfo;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import message.MessageToast;
import app.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.HomeMultiItemAdapter;
import app.adapter.MultiItemAdapter;

public class HomeButFragment extends BaseXFragment {

    /**
     * pageNumber is the last page the server reported as loaded, with 0 meaning none yet; lastPage
     * is the server's last_page.
     */
    public int pageNumber = 0, lastPage = 0;
    /**
     * Tab type sent as the request's type parameter; HomeButTitleClickListener changes it when a
     * tab is tapped.
     */
    public int type = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView titleRecyclerView, recyclerView;
    /**
     * Pictures from the arguments, shown as one header row at the top of the first page only when
     * the list is not empty.
     */
    public List recommendPics;
    public ArrayList titleList;
    public HomeMultiItemAdapter adapter;
    public MultiItemAdapter titleAdapter;

    /**
     * The list is stored under "recommendPic"; the cast throws ClassCastException if the given
     * list is not Serializable.
     */
    public static HomeButFragment newInstance(List recommendPics) {
        Bundle args = new Bundle();
        args.putSerializable("recommendPic", (Serializable) recommendPics);
        HomeButFragment fragment = new HomeButFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initCreate(View rootView) {
        super.initCreate(rootView);

        // If reading the arguments throws, an empty list is used instead; with no arguments at
        // all, recommendPics stays null.
        try {
            Bundle arguments = getArguments();
            if (null != arguments) {
                recommendPics = (List) arguments.getSerializable("recommendPic");
            }
        } catch (Exception e) {
            recommendPics = new ArrayList();
        }

        adapter = new HomeMultiItemAdapter(new ArrayList());

        titleList = new ArrayList();
        // Tabs are added in the order of types 1, 4, 3 and then possibly 2; clicks look tabs up by
        // list position, and the request uses the stored type.
        HomeButTitleInfo homeButTitleInfo = new HomeButTitleInfo("", 1, R.drawable.icon_home_tui1);
        titleList.add(homeButTitleInfo);
        HomeButTitleInfo WMBK = new HomeButTitleInfo("", 4, R.drawable.icon_home_tui2);
        titleList.add(WMBK);
        HomeButTitleInfo HXTR = new HomeButTitleInfo("", 3, R.drawable.icon_home_tui4);
        titleList.add(HXTR);
        // The fourth tab, of type 2, is added only when this preference read returns 0, so the tab
        // row has three or four entries.
        if ((Integer) SharedPrefUtils.getPreference(getContext(), "", 0) == 0) {
            HomeButTitleInfo WMT = new HomeButTitleInfo("", 2, R.drawable.icon_home_tui5);
            titleList.add(WMT);
        }
        ((HomeButTitleInfo) titleList.get(0)).isChack = true;
        titleAdapter = new MultiItemAdapter(26, titleList);

        type = 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_but;
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.but_refresh);
        ClassicsFooter classicsFooter = findViewById(R.id.home_refresh_but);
        titleRecyclerView = findViewById(R.id.tjbut_title_re);

        // Load-more is not offered while the content does not fill the layout, and pull-to-refresh
        // is off; new pages come only from load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);

        recyclerView = findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Gives the grid at least one screen of height even when it holds few items.
        recyclerView.setMinimumHeight(DensityUtils.getScreenHeight(getActivity()));

        titleRecyclerView = findViewById(R.id.tjbut_title_re);
        titleRecyclerView.setAdapter(titleAdapter);
        titleAdapter.bindToRecyclerView(titleRecyclerView);
        titleRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        titleRecyclerView.setNestedScrollingEnabled(false);
        // The count check stops a repeated initView from stacking a second spacing decoration on
        // the same RecyclerView.
        if (titleRecyclerView.getItemDecorationCount() == 0) {
            titleRecyclerView.addItemDecoration(new GridItemDecoration(4, DensityUtils.dp2px(10), false, true));
        }
    }

    @Override
    public final void initData() {
        super.initData();
        setVisibility(R.id.but_loading, View.VISIBLE);
        setVisibility(R.id.but_empty, View.GONE);
        // Resetting to 0 makes loadGoods ask for page 1, which also replaces any rows already
        // shown.
        pageNumber = 0;
        loadGoods();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // 标签点击事件
        titleAdapter.setOnItemClickListener(new HomeButTitleClickListener(this));
        adapter.setOnItemChildClickListener(new HomeButChildClickListener(this));
        refreshLayout.setOnLoadMoreListener(new ActivityCallback(this, 17));
    }

    /**
     * The loading view is hidden even when the empty view is not found in the layout.
     */
    public static void showEmpty(final HomeButFragment fragment) {
        View emptyView = fragment.findViewById(R.id.but_empty);
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setOnClickListener(new HomeMultiClickListener(fragment, 1));
        }
        fragment.setVisibility(R.id.but_loading, View.GONE);
    }

    public final void loadGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_type", 1);
        // Asks for the page after the last one loaded: 0 requests page 1, and after page 3 the
        // next load-more requests page 4, with 20 goods per page.
        params.put("pageNumber", pageNumber + 1);
        params.put("type", type);
        params.put("pageSize", 20);

        OKHttp.get(params, "https://api.store.example/api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                try {
                    // A non-200 code shows the server's message and the empty view, and the rows
                    // already shown are left in place.
                    if (response.body().code != 200) {
                        MessageToast.show(response.body().message);
                        showEmpty(HomeButFragment.this);
                    } else {
                        // An empty page shows the empty view, and the load-more setting is left as
                        // it was.
                        if (ListUtils.isEmpty(response.body().content.data)) {
                            showEmpty(HomeButFragment.this);
                        } else {
                            lastPage = response.body().content.last_page;
                            // The page number comes from the server's current_page instead of
                            // being incremented locally, so the next request follows what the
                            // server returned.
                            pageNumber = response.body().content.current_page;
                            // 已到最后一页时关闭加载更多
                            if (pageNumber >= lastPage) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }

                            setVisibility(R.id.but_empty, View.GONE);
                            setVisibility(R.id.but_loading, View.GONE);

                            List<Goods> dataList = response.body().content.data;
                            ArrayList<HomeButListBase> list = new ArrayList<>();
                            // 添加图片
                            if (response.body().content.current_page <= 1 && !ListUtils.isEmpty(recommendPics)) {
                                HomeButListBase base = new HomeButListBase(1);
                                base.recommendPic = recommendPics;
                                list.add(base);
                            }
                            for (int i = 0; i < dataList.size(); i++) {
                                HomeButListBase base = new HomeButListBase(2);
                                base.goodsList = dataList.get(i);
                                list.add(base);
                            }

                            // A first page replaces all rows, so a tab switch, which resets
                            // pageNumber, clears the old results; later pages are appended.
                            if (pageNumber <= 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    showEmpty(HomeButFragment.this);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onSuccessOther(response);
                showEmpty(HomeButFragment.this);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onError(response);
                showEmpty(HomeButFragment.this);
            }

            @Override
            public void onFinish() {
                if (null != refreshLayout) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
