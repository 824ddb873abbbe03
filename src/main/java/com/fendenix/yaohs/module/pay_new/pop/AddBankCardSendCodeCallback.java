/*
 * Callback for AddBankCardPop's SMS code request. A fully successful answer starts a new
 * CountDownHelper on the popup, confirms with a toast and stores the returned content as the
 * popup's smsToken. Any other successful answer only shows the server's message.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class AddBankCardSendCodeCallback extends StringCallBack<HttpRoot<String>> {
    private final AddBankCardPop pop;


    public AddBankCardSendCodeCallback(AddBankCardPop pop, Context context) {
        super(context);
        this.pop = pop;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        pop.countDown = new CountDownHelper(pop, 6);
        pop.countDown.start();
        ToastUtils.show("发送成功");
        // The token is stored only when both the body and its content are present.
        if (response.body() != null) {
            if (response.body().content != null) {
                pop.smsToken = response.body().content;
            }
        }
    }
}
