/*
 * Listener handed to the QR payment popup; any callback, whatever its code or message, closes the
 * host payment page.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CouponPayPopCallback implements OnAppListener.OnViewChangeListener {
    public final CouponPayActivity hostCallback;

    public CouponPayPopCallback(CouponPayActivity hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    public final void onCallback(int code, Object... msg) {
        hostCallback.closePage();
    }
}
