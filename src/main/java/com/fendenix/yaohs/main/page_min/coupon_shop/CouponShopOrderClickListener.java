/*
 * Places an order for the selected coupon package when the buy button is tapped. It does nothing
 * until the activity holds a package with a non-zero id. Otherwise it shows the loading view and
 * posts that id to the package-order endpoint. On success it opens the cashier with the returned
 * order_id, order_number and payableAmount. On error or a non-success reply it only hides the
 * loading view, and the non-success case also toasts the message.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop;

import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.rec_bean.RecOkBean;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.app.MyApp;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

public final class CouponShopOrderClickListener extends NoDoubleClickListener {

    public final CouponShopActivity activity;

    public CouponShopOrderClickListener(CouponShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // couponBean starts as an empty bean and is only replaced when the list reports a package,
        // so id 0 here means nothing has been selected yet.
        if (this.activity.couponBean == null || this.activity.couponBean.id == 0) {
            return;
        }
        this.activity.showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", this.activity.couponBean.id);
        // The callback gets the application instance as its context, while the activity is still
        // used to show and hide the loading view.
        OKHttp.post(map, "https://shop.example/api/couponPackage/order", new StringCallBack<HttpRoot<RecOkBean>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<RecOkBean>> response) {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<RecOkBean>> response) {
                activity.hideLoadingView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<RecOkBean>> response) {
                activity.hideLoadingView();
                // This cashier type 4 is the same one CouponOrderItemClickListener uses to pay an
                // existing package order from the order list.
                OrderPayTools.openCashRegister(activity, response.body().content.order_id,
                        response.body().content.order_number, response.body().content.payableAmount, 4);
            }
        });
    }
}
