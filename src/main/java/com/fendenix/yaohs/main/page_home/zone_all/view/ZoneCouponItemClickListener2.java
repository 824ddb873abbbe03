/*
 * Handles a tap on a row of the zone coupon list by taking the CouponItem at the tapped position
 * from the coupon view's coupons list and, unless its receive value is 1, passing its id in a
 * one-element list to ZoneCouponView.receiveCoupon together with that view.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import app.util.ListUtils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.util.ArrayList;

public final
class ZoneCouponItemClickListener2 implements BaseQuickAdapter.OnItemClickListener
{
    public final ZoneCouponView couponView;



    public ZoneCouponItemClickListener2(ZoneCouponView zoneCouponView) {
        couponView = zoneCouponView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ZoneCouponView coupon = couponView;


        // A receive value of 1 ends the tap here with no request sent, and any other value goes on
        // to receiveCoupon.
        if (((CouponItem) coupon.coupons.get(i)).getReceive() == 1) {
            return;
        }
        ArrayList<Integer> strings2 = new ArrayList<>();
        strings2.add(((CouponItem) coupon.coupons.get(i)).getId());

        if(!ListUtils.isEmpty(strings2)){
            ZoneCouponView.receiveCoupon(coupon,strings2);
        }

    }
}
