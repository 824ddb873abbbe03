/*
 * Reacts to change events from the coupon-package list. Event 100 carries a CouponShopBean in
 * values[0], which becomes the activity's couponBean. The buy button is then restyled: pay_status
 * 0 gives an enabled orange button with the formatted price, and any other status gives a disabled
 * grey "已抢购" button. Other event codes are ignored.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop;

import android.graphics.Color;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.coupon.CouponShopBean;
import com.fendenix.yaohs.tools.PriceFormatter;

public final class CouponShopViewChangeListener implements OnAppListener.OnViewChangeListener {


    public final CouponShopActivity activity;

    public CouponShopViewChangeListener(CouponShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... values) {
        if (eventCode == 100) {
            try {
                // If values is empty or the cast fails, the exception comes before this assignment
                // and couponBean keeps its previous package.
                this.activity.couponBean = (CouponShopBean) values[0];
                // pay_status 为 0 时尚未购买，可以抢购
                if (this.activity.couponBean.pay_status == 0) {
                    this.activity.buyButton.setText("立即抢购 " + PriceFormatter.priceSpanFromString(this.activity.couponBean.recharge_amount));
                    this.activity.buyButton.setBackgroundColor(Color.parseColor("#FF6829"));
                    this.activity.buyButton.setEnabled(true);
                } else {
                    this.activity.buyButton.setText("已抢购");
                    this.activity.buyButton.setBackgroundColor(Color.parseColor("#999999"));
                    this.activity.buyButton.setEnabled(false);
                }
            } catch (Exception e) {
                // If an exception is thrown after couponBean was assigned, for example while
                // formatting the price, the new bean is kept and the button keeps its previous
                // look.
                LogUtils.e(e);
            }
        }
    }
}
