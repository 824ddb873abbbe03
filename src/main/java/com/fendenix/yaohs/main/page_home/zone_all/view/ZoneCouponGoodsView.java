/*
 * Shows a vertical list of coupon goods, loaded 20 per page from the server and driven by an outer
 * SmartRefreshLayout. setSmartRefreshLayout wires load-more to loadPage(page + 1). Each successful
 * load takes page from the server's pageNumber, switches load-more by comparing it with totalPage,
 * and either replaces or appends the adapter's data. Results are applied only after setFragment
 * has supplied a parent fragment, and setSmartRefreshLayout must also have been called because the
 * callbacks use refreshLayout. Item child clicks go to ZoneCouponItemClickListener.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoneCouponGoodsView extends BaseXViewGroup {
    public BaseXFragment parentFragment;
    public RecyclerView goodsRecycler;
    public MultiItemAdapter goodsAdapter;
    /**
     * Holds the last page number the server confirmed; it is 0 before any load, so the first
     * load-more asks for page 1.
     */
    public int page = 0;
    public SmartRefreshLayout refreshLayout;

    public ZoneCouponGoodsView(Context context) {
        super(context);
    }

    public ZoneCouponGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneCouponGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        goodsAdapter = new MultiItemAdapter(new ArrayList<>());
        new GoodsWords();
    }

    @Override
    public final void iniView() {
        super.iniView();
        goodsRecycler = findViewById(R.id.view_zog_re);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        goodsAdapter.setOnItemChildClickListener(new ZoneCouponItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_goods;
    }

    public void setFragment(BaseXFragment fragment) {
        parentFragment = fragment;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Load-more asks for the page after the last applied one; page only changes on a
        // successful response, so a failed request leaves the next attempt asking for the same
        // number.
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
    }

    public final void loadPage(int pageable) {
        HashMap<String, Object> hashMap2 = new HashMap();
        hashMap2.put("pageNumber", pageable);
        hashMap2.put("pageSize", 20);

        OKHttp.get(hashMap2, "https://shop.example/api/promotion/CouponGoodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {

                // Spinners are stopped only when a parent fragment exists; both finish calls are
                // made because loadPage serves whichever gesture started it.
                if (parentFragment != null) {
                    parentFragment.hideLoadingView();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }


                // A null content object returns without touching the list or the load-more state.
                if (response.body().content == null) {
                    return;
                }
                List<Goods> list = response.body().content.list;
                final int pageNumberResult = response.body().content.pageNumber;
                final int totalPage = response.body().content.totalPage;

                if (parentFragment != null) {
                    // A null list clears what is shown, while page and the load-more state stay as
                    // they were.
                    if (null == list) {
                        goodsAdapter.getData().clear();
                        goodsAdapter.notifyDataSetChanged();
                        return;
                    }

                    page = pageNumberResult;

                    // For example, pageNumber 3 with totalPage 3 turns load-more off, while
                    // pageNumber 2 of 3 keeps it on.
                    if (pageNumberResult >= totalPage) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }

                    // A page number of 1 or lower, including 0, replaces the shown data so a
                    // refresh starts over; higher pages are appended.
                    if (pageNumberResult <= 1) {


                        goodsAdapter.getData().clear();
                        goodsAdapter.addData(list);
                    } else {
                        goodsAdapter.addData(list);
                    }
                }
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                // Errors only stop the spinners; page keeps its value and no message is shown.
                if (parentFragment != null) {
                    parentFragment.hideLoadingView();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void setGoodsWords(GoodsWords goodsWords) {
    }

    public int getPage() {
        return page;
    }

    public MultiItemAdapter getAdapter() {
        return goodsAdapter;
    }
}
