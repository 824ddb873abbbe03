package com.fendenix.yaohs.module.pay_new.pop;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Callback for the bind card request.
 */
class AddBankCardBindCallback extends StringCallBack<HttpRoot<Object>> {
    private final AddBankCardPop pop;

    public AddBankCardBindCallback(AddBankCardPop pop, Context context) {
        super(context);
        this.pop = pop;
    }

    @Override
    public void onSuccess(Response<HttpRoot<Object>> response) {
        // When the server answers code 200 the listener, if set, gets 1 and the popup closes.
        // Otherwise the server message is shown, or a default text when the body is missing.
        if (response.body() != null && response.body().code == 200) {
            ToastUtils.show("操作成功");
            if (pop.getListener() != null) pop.getListener().onCallback(1);
            pop.dismiss();
        } else {
            ToastUtils.show(response.body() != null ? response.body().message : "操作失败");
        }
    }
}
