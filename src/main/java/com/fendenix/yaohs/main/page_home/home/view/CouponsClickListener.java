/*
 * Handles the two coupon-section buttons of HomeCouponsView, chosen by type at construction. Type
 * 0 opens CouponListActivity. Any other type gathers the ids of every coupon whose receive flag is
 * not 1 and claims them together through HomeCouponsView.receiveCoupons, or shows a toast when
 * none are left.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import app.util.ListUtils;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import toast.ToastUtils;

import java.util.ArrayList;

/**
 * 优惠券点击
 */
public final class CouponsClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeCouponsView couponsView;
    public CouponsClickListener(HomeCouponsView couponsView, int type) {
        this.type = type;
        this.couponsView = couponsView;
    }
    @Override
    public void onNoDoubleClick(View v) {
        switch(type){
            case 0:
                CouponListActivity.launch(couponsView.getContext());
                break;
            default:
                // For example, coupons with receive values 1, 0 and 2 yield the ids of the second
                // and third, since only 1 is skipped.
                ArrayList<Integer> ids = new ArrayList<>();
                for (HomeItem coupon : couponsView.coupons) {
                    if(coupon.receive != 1){
                        ids.add(coupon.getId());
                    }
                }
                if (!ListUtils.isEmpty(ids)) {
                    HomeCouponsView.receiveCoupons(couponsView, ids);
                } else {
                    ToastUtils.show("暂无未领取优惠券");
                }
                break;
        }
    }
}
