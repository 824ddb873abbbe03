/*
 * Shows a paged, two-column staggered list of recommended goods under a horizontal row of title
 * tabs. initCreate builds both adapters and the tab list, initView binds them to their
 * RecyclerViews and configures the SmartRefreshLayout, and initListener wires tab clicks, goods
 * child clicks and the refresh and load-more listeners. initListener dereferences titleAdapter and
 * refreshLayout, so it relies on initCreate and initView having run first. The fields page,
 * lastPage and type are shared with CartButLoadCallback and CartEmpItemClickListener: loadData
 * requests page + 1 for the current type, and the callback writes back the page numbers from the
 * response.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import app.listener.ExpressRefreshListener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.MultiItemAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.cart_bean.CartButTitleInfo;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class CartButFragment extends BaseXFragment {
    public RecyclerView goodsRecycler;
    public RecyclerView titleRecycler;
    public MultiItemAdapter goodsAdapter;
    public MultiItemAdapter titleAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Last page number loaded; 0 means nothing is loaded yet, so loadData asks for page 1.
     */
    public int page = 0;
    /**
     * Written by CartButLoadCallback from last_page and compared with page to turn load-more on or
     * off.
     */
    public int lastPage = 0;
    /**
     * Type sent with each request; it holds the selected tab's type.
     */
    public int type = 0;
    /**
     * Raw list of CartButTitleInfo, indexed by tab position and mutated directly by
     * CartEmpItemClickListener.
     */
    public ArrayList titles;

    /**
     * Assigned by CartEmpView.setVis and read by CartEmpViewChangeListener; it stays null if the
     * fragment is used without that view.
     */
    public CartEmpView cartEmpView;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cart_but;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);

        //商品列表适配器
        goodsAdapter = new MultiItemAdapter(R.layout.item_view_cart_bt_goods, 16, new ArrayList());
        //标题适配器
        titles = new ArrayList<>();
        // Tabs are built with types 1, 2 and 3, but type 2 is added only while the "dxts"
        // preference is 0 (its default). The list therefore has three or two tabs, and with two
        // tabs position 1 holds type 3.
        titles.add(new CartButTitleInfo("", 1));
        if ((int) SharedPrefUtils.getPreference(getContext(), "dxts", 0) == 0) {
            titles.add(new CartButTitleInfo("", 2));
        }
        // The first tab is marked checked and type set to 1, so the first request matches the
        // highlighted tab.
        titles.add(new CartButTitleInfo("", 3));
        ((CartButTitleInfo) titles.get(0)).isChack = true;
        //类型
        type = 1;
        titleAdapter = new MultiItemAdapter(R.layout.item_view_cart_bt_title, 17, titles);
    }

    @Override
    public final void initData() {
        super.initData();
        // Resetting page to 0 makes loadData fetch page 1, and the callback then replaces the list
        // instead of appending.
        page = 0;
        loadData();
    }

    @Override
    public final void initListener() {
        super.initListener();
        //标题点击
        titleAdapter.setOnItemClickListener(new CartEmpItemClickListener(this));
        goodsAdapter.setOnItemChildClickListener(new CartEmpItemChildClickListener(this));
        refreshLayout.setOnRefreshListener(new ActivityCallback(this,13));
        refreshLayout.setOnLoadMoreListener(new ExpressRefreshListener(this,12));
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.but_refresh);
        titleRecycler = (RecyclerView) findViewById(R.id.tjbut_title_re);
        // Load-more is not offered while the content is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        goodsRecycler = findViewById(R.id.tjbut_re);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(goodsRecycler);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);

        goodsRecycler.setLayoutManager(staggeredGridLayoutManager);
        // Keeps the goods area at least one screen tall even when few items are loaded.
        goodsRecycler.setMinimumHeight(DensityUtils.getScreenHeight(getActivity()));

        titleRecycler = findViewById(R.id.tjbut_title_re);
        titleRecycler.setAdapter(titleAdapter);
        titleAdapter.bindToRecyclerView(titleRecycler);
        titleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The tab row does not take part in nested scrolling.
        titleRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Called by the load callback on error, non-200 code, empty data or exception. The empty view,
     * when present, becomes tappable to show the loading view and retry with the current page and
     * type; after a failed first load page is still 0, so the retry asks for page 1 again. The
     * loading view is hidden in every case.
     */
    public static void showEmptyState(CartButFragment fragment) {
        View but_empty = fragment.findViewById(R.id.but_empty);
        if (but_empty != null) {
            but_empty.setVisibility(View.VISIBLE);
            but_empty.setOnClickListener(view -> {
                fragment.setVisibility(R.id.but_loading, View.VISIBLE);
                fragment.loadData();
            });
        }
        fragment.setVisibility(R.id.but_loading, View.GONE);
    }

    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("client_type", 1);
        // The request is one ahead of the last loaded page: with page 0 it asks for 1, and after
        // the callback stores current_page 2 the next call asks for 3.
        map.put("pageNumber", page + 1);
        map.put("type", type);
        map.put("pageSize", 20);
        // CartButLoadCallback applies the result to this fragment's fields and adapter.
        OKHttp.get(map, "https://shop.example/api/promotion/ad/intact/recommended_floor", new CartButLoadCallback(this, getContext()));
    }


}
