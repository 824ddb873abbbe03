/*
 * Shows an EwmPop from a server response: on success with a non-empty order_info it opens the
 * popup with that value, the payable amount formatted by CommonHelper and the order number, and
 * hands the popup the caller's view-change listener. Errors only raise a toast, and onFinish does
 * nothing.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;
import android.text.TextUtils;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.EwmBean;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class EwmCallBack extends StringCallBack<HttpRoot<EwmBean>> {
    /**
     * Used to build the popup; the cf argument goes only to the base class.
     */
    final Context context;
    final PostPayBean postPay;
    final OnAppListener.OnViewChangeListener listener;


    public EwmCallBack(Context cf, Context context, PostPayBean postPay, OnAppListener.OnViewChangeListener listener) {
        super(cf);
        this.context = context;
        this.postPay = postPay;
        this.listener = listener;
    }

    @Override
    public void onError(Response<HttpRoot<EwmBean>> response) {
        ToastUtils.show("支付失败");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
        // With null content or an empty order_info the success is dropped silently: no popup and
        // no toast.
        if (response.body().content != null && !TextUtils.isEmpty(response.body().content.order_info)) {
            BaseXPopup popup = new EwmPop(context, 1, new Object[]{response.body().content.order_info, CommonHelper.formatAmount(postPay.payableAmount, "", new StringBuilder()), postPay.orderNumber});
            popup.setOnViewChangeListener(listener);
            popup.show();
        }
    }
}
