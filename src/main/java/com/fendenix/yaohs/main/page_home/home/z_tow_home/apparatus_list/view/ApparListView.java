/*
 * Paged goods list with pull-to-refresh, laid out as a two-column staggered grid and shared by the
 * apparatus activity and fragment. It overrides BaseLitsViewGroup hooks to supply the adapter, the
 * layout manager and the page request. It reports back through the listener set by its owner:
 * command 101 on pull-down refresh and command 100 after each successful page. adapterListener
 * resets item decorations and keeps the staggered columns aligned once scrolling stops.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.manager.StaggeredDividerItemDecoration;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.DensityUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApparListView extends BaseLitsViewGroup {
    public ApparListView(Context context) {
        super(context);
    }

    public ApparListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // The list starts empty. MultiItemAdapter gets the re_appar_item layout and the value 3,
        // and goods arrive later through simpleRequestData.
        ArrayList list = new ArrayList<>();
        MultiItemAdapter adapter = new MultiItemAdapter(R.layout.re_appar_item, 3, list);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between spans on its own; the
        // scroll listener in adapterListener triggers that re-layout instead.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }

    @Override
    public void refreshListener() {
        super.refreshListener();
        // The owner must have set the listener before a refresh; ApparFragment's ReloadListener
        // answers 101 by reloading its header data.
        getListener().onCallback(101);
    }

    @Override
    public void httpRequestData(int page) {
        Map<String, Object> params = new HashMap<>();
        // Each request asks for 30 goods. pageNumber is the page the base class passes in, and the
        // response's current_page and last_page are forwarded to simpleRequestData along with the
        // items.
        params.put("client_type", 1);
        params.put("pageSize", 30);
        params.put("pageNumber", page);
        params.put("type", 1);
        OKHttp.get(params, "https://shop.example/api/promotion/ad/intact/qx_recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
                // Sent after every successful page, including later pages, not only after a
                // refresh.
                getListener().onCallback(100);
            }

            @Override
            public void onFinish() {
                // Loading is hidden here, outside the success path.
                hideLoading();
            }
        });
    }

    @Override
    public void adapterListener() {
        super.adapterListener();
        try {
            if (getRecycler() == null) {
                return;
            }
            // Clearing all existing decorations first means repeated calls leave exactly one
            // divider decoration, so spacing is never doubled.
            while (getRecycler().getItemDecorationCount() > 0) {
                getRecycler().removeItemDecorationAt(0);
            }
            // Span count 2 matches the layout manager, and the gap is 10 dp.
            getRecycler().addItemDecoration(new StaggeredDividerItemDecoration(2, DensityUtils.dp2px(10)));
            // With GAP_HANDLING_NONE the columns are re-laid once scrolling stops, so no gap stays
            // at the top.
            getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    // The instanceof check makes the listener do nothing if a different layout
                    // manager is installed later.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getLayoutManager() instanceof StaggeredGridLayoutManager)
                        ((StaggeredGridLayoutManager) rv.getLayoutManager()).invalidateSpanAssignments();
                }
            });
        } catch (Exception e) {
            // Any exception while setting up decorations is logged and swallowed, so the list
            // still works without them.
            LogUtils.e(e);
        }
    }
}
