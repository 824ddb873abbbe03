/*
 * Shows the frequent-purchase goods as a paged list with load-more turned on. Each page is fetched
 * with a GET and handed to RegularPageCallback, which fills listView through the static accessors.
 * Rows use the item_regular layout, and the empty view is inflated from the shared empty layout
 * and made clickable.
 */
package com.fendenix.yaohs.module.regular;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

import java.util.HashMap;
import java.util.Map;

/**
 * 常购列表
 */

public class RegularListFragment extends BaseListXFragment {

    /**
     * All five accessors return the same listView, and the callback calls a different one for each
     * outcome.
     */
    public static XXRootListView getListView(RegularListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getPerfectListView(RegularListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getEmptyResultListView(RegularListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherErrorListView(RegularListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(RegularListFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final View setListEmptyView() {
        // The view is inflated with listView as parent but not attached, so its layout parameters
        // are resolved against the list without adding it there.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
        emptyView.setOnClickListener(new CouponClickListener2(this, 6));
        return emptyView;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return this.shortAdapter(R.layout.item_regular, new FrameCallbackAdapter(this, 8));
    }

    @Override
    public final void requestData(int page) {
        Map<String,Object> map = new HashMap<>();
        // The page size of 40 must match the divisor RegularPageCallback uses for the page count,
        // or the total page count comes out wrong.
        map.put("pageSize", 40);
        map.put("pageNumber", page);
        OKHttp.get(map, "https://mall.shop.example/api/user/transaction/frequentPurchase",
                new RegularPageCallback(this, MyApp.instance, page));
    }

}
