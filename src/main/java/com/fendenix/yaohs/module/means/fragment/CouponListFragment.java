/*
 * Shows coupons filtered by a status taken from the fragment arguments. Pages are fetched with a
 * GET, and CouponListCallback returns the results through the static list-view accessors.
 * FrameCallbackAdapter with code 2 binds the rows, and the list sits on a light grey background.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.HashMap;

public class CouponListFragment extends BaseListXFragment {
    public int status;

    public static XXRootListView getSuccessListView(CouponListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(CouponListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(CouponListFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If there are no arguments or no status key, status stays 0.
            this.status = arguments.getInt("status", 0);
        }
    }

    @Override
    public final void requestData(int i) {
        HashMap hashMap = new HashMap();
        CommonHelper.putTwoEntries(200, hashMap, "pageSize", i, "pageNumber");
        // The status filter is sent as an Integer together with the paging entries in the same
        // map.
        hashMap.put("status", Integer.valueOf(this.status));
        OKHttp.get(hashMap, "https://api.shop.example/api/user/assets/getCoupon", new CouponListCallback(this, getContext(), i));
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Unlike the other lists here, rows are bound by FrameCallbackAdapter, which receives this
        // fragment and code 2.
        return shortAdapter(R.layout.item_means_coupon, new FrameCallbackAdapter(this, 2));
    }

    @Override
    public final int setListBackground() {
        // "#f1f2f6" parses to an opaque ARGB int; parseColor throws on a malformed string.
        return Color.parseColor("#f1f2f6");
    }
}
