/*
 * Fetches a user's coupons for one status and shows them in a CouponItemAdapter list. setAdapter
 * creates and stores the adapter. setUpData copies the status onto the view and the adapter, then
 * triggers a refresh. httpRequestData sends that status as an integer code, with the response
 * handled by CouponXItemCallback.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponItemAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponXItemView extends BaseLitsViewGroup {

    public CouponItemAdapter adapter;

    public String status;

    public CouponXItemView(Context context) {
        super(context);
    }

    public CouponXItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponXItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {
        int statusCode;
        try {
            // A null or non-numeric status makes parseInt throw, so "abc" is sent as code 0.
            statusCode = Integer.parseInt(this.status);
        } catch (Exception exception) {
            LogUtils.e(exception);
            statusCode = 0;
        }
        HashMap map = new HashMap();
        CommonHelper.putTwoEntries(200, map, "pageSize", 1, "pageNumber");
        map.put("status", statusCode);
        // The callback gets this view and its context.
        OKHttp.get(map, "https://api.shop.example/api/user/assets/getCoupon", new CouponXItemCallback(this, getContext()));
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        CouponItemAdapter couponItemAdapter = new CouponItemAdapter(new ArrayList());
        this.adapter = couponItemAdapter;
        return couponItemAdapter;
    }

    /**
     * Relies on setAdapter having already run, since it dereferences the stored adapter.
     */
    public void setUpData(String status) {
        this.status = status;
        // The adapter gets the raw status string, not the parsed code.
        this.adapter.selectedValue = status;
        refreshLoading();
    }
}
