/*
 * Shows the coupon center list, fetching pages with a GET to couponHomePage and passing each
 * reply, together with its page index, to CouponAllListCallback. refreshCoupons lets the host
 * activity reload the list. Rows use the item_means_coupon_all layout with FrameCallbackAdapter in
 * mode 1.
 */
package com.fendenix.yaohs.module.coupon;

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

/*领券中心*/
public class CouponAllFragment extends BaseListXFragment {

    public final void refreshCoupons() {
        listView.refreshLoading();
    }

    @Override
    public final void requestData(int index) {
        HashMap<String, Object> params1 = new HashMap<>();
        // Asks for up to 1000 coupons per page; pageNumber is the index the list view passes in.
        params1.put("pageSize", 1000);
        params1.put("pageNumber", index);
        // The callback gets the application instance as its context rather than the fragment's
        // context.
        OKHttp.get(params1, "https://mall.shop.example/api/promotion/coupon/couponHomePage", new CouponAllListCallback(this, MyApp.instance, index));
    }

    /**
     * This getter and the two below it return the same listView.
     */
    public static XXRootListView getCouponListView(CouponAllFragment couponAllFragment) {
        return couponAllFragment.listView;
    }

    public static XXRootListView getCouponListViewForData(CouponAllFragment couponAllFragment) {
        return couponAllFragment.listView;
    }

    public static XXRootListView getCouponListViewForError(CouponAllFragment couponAllFragment) {
        return couponAllFragment.listView;
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return shortAdapter(R.layout.item_means_coupon_all, new FrameCallbackAdapter(this, 1));
    }
}
