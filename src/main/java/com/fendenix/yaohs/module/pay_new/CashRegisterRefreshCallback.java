/*
 * Handles a refreshed-order reply for CashRegisterPayActivity. It hides the activity's loading
 * view, stores the returned order on the activity and rebinds it through bindOrder, which also
 * refreshes postPayBean and the button visibility. On error only the loading view is hidden and
 * the previous order stays.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.lzy.okgo.model.Response;

class CashRegisterRefreshCallback extends StringCallBack<HttpRoot<OrderCommon>> {
    final CashRegisterPayActivity activity;

    public CashRegisterRefreshCallback(CashRegisterPayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<OrderCommon>> response) {
        this.activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<OrderCommon>> response) {
        this.activity.hideLoadingView();
        this.activity.orderCommon = response.body().content;
        CashRegisterPayActivity cashRegisterPayActivity = this.activity;
        // A reply with no content sets orderCommon to null. bindOrder then leaves the views and
        // postPayBean as they were.
        cashRegisterPayActivity.bindOrder(cashRegisterPayActivity.orderCommon);
    }
}
