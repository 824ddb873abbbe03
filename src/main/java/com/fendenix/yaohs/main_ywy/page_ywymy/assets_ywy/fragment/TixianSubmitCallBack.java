/*
 * Handles the reply to a withdrawal request for TixianActivity. Each of the three outcomes hides
 * the loading view, so the spinner always ends. On success it shows a confirmation dialog, empties
 * the amount and hides the keyboard. A refused request shows the server's message, and a network
 * error shows a fixed notice.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;
import session.UserSession;

class TixianSubmitCallBack extends StringCallBack<HttpRoot<String>> {

    final TixianActivity activity;

    public TixianSubmitCallBack(TixianActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        activity. hideLoadingView();
        new XXDialogPop(activity)
                .setDialogOkt("成功提交申请，预计3至5个工作日\n成功到达您的账户", "我知道了")
                .show();

        // Empties the amount so the form is cleared after a successful request. The keyboard is
        // then dismissed from that same field.
        activity. priceInput.setText("");
        UserSession.hideKeyboard(activity. priceInput);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        activity. hideLoadingView();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        activity.hideLoadingView();
        ToastUtils.show("申请失败,请检查网络是否通畅");
    }

}
