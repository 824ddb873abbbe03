/*
 * Claims a single coupon when its row in HomeCouponsView's list is tapped, reusing
 * HomeCouponsView.receiveCoupons with a one-element id list.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import app.util.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 点击item 领取优惠券
 */
public final class CouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeCouponsView couponsView;
    public CouponItemClickListener(HomeCouponsView couponsView) {
        this.couponsView = couponsView;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes couponsView.coupons, so that list must back the adapter; a receive
        // value of 1 makes the tap do nothing.
        if(couponsView.coupons.get(position).receive == 1){
            //已领取
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(couponsView.coupons.get(position).getId());
        // ids always holds exactly one element here, so every coupon that gets this far is passed
        // on.
        if (!ListUtils.isEmpty(ids)) {
            HomeCouponsView.receiveCoupons(couponsView, ids);
        }

    }
}
