/*
 * Handles clicks in the cart header. Type 0 opens the coupon list with the fragment's context, and
 * any other type asks the fragment to submit the order.
 */
package com.fendenix.yaohs.main.page_cart;

import android.view.View;

import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity;

/**
 * desc   : 购物车的头部点击事件
 */
public final class CartHeaderClickListener implements View.OnClickListener {
    public final int type;
    public final NewCartFragment receiver;

    public CartHeaderClickListener(NewCartFragment receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CouponListActivity.launch(receiver.getContext());
                break;
            }
            // Every non-zero type reaches this branch, not only 1.
            default: {
                receiver.submitOrder();
                break;
            }
        }
    }
}
