/*
 * Shows a paged list of credit orders with load-more enabled. requestData records when it ran and
 * GETs one page of 40 orders, passing the page number on to OrderPeriodCallback. That callback
 * pushes the result into listView through the three static accessors. onResume refreshes the list
 * only when no request has been made in the last 3000 ms.
 */
package com.fendenix.yaohs.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;

import java.util.HashMap;

public class OrderPeriodListFragment extends BaseListXFragment {
    /**
     * Stays 0 until the first request, so the first onResume always refreshes.
     */
    public long lastRequestTime = 0;

    @Override
    public final boolean isListLoadMore() {

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For example, resuming 2 s after a request skips the refresh, while resuming 5 s after it
        // reloads the list.
        if (System.currentTimeMillis() - lastRequestTime > 3000) {
            listView.refreshLoading();
        }
    }

    @Override
    public final void requestData(int i) {
        lastRequestTime = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        hashMap.put("pageSize", 40);
        hashMap.put("pageNumber", i);
        OKHttp.get(hashMap, "https://api.shop.example/api/user/account/getCreditOrders"
                , new OrderPeriodCallback(this, MyApp.instance, i));
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return shortAdapter(R.layout.item_order_period, new FrameCallbackAdapter(this, 10));
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    /**
     * All three accessors return the same listView; the callback picks one according to the
     * outcome.
     */
    public static XXRootListView listViewForData(OrderPeriodListFragment orderPeriodListFragment) {
        return orderPeriodListFragment.listView;
    }

    public static XXRootListView listViewForOther(OrderPeriodListFragment orderPeriodListFragment) {
        return orderPeriodListFragment.listView;
    }

    public static XXRootListView listViewForError(OrderPeriodListFragment orderPeriodListFragment) {
        return orderPeriodListFragment.listView;
    }
}
