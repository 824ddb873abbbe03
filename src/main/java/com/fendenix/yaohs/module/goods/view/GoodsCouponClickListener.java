/*
 * Opens the coupon list screen when any row in the coupon view's adapter is clicked, launching it
 * from that view's context.
 */
package com.fendenix.yaohs.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity;

public final class GoodsCouponClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GdelCouponView couponView;

    public GoodsCouponClickListener(GdelCouponView view) {
        this.couponView = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The adapter and position are ignored, so every row leads to the same screen.
        CouponListActivity.launch(this.couponView.getContext());
    }
}
