/*
 * Callback for the unbind request of a WXBindActivity. Every outcome dismisses the activity's
 * loadingPop when one exists and then shows a toast. Only full success also switches the screen to
 * its unbound layout via updateBindStatus(false).
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class UnbindCallback extends StringCallBack<HttpRoot<String>> {
    private final WXBindActivity activity;

    public UnbindCallback(WXBindActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // The popup may not have been created, hence the null check repeated in each branch.
        if (activity.loadingPop != null)
            activity.loadingPop.dismiss();
        ToastUtils.show("解绑成功");
        activity.updateBindStatus(false);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        if (activity.loadingPop != null)
            activity.loadingPop.dismiss();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        if (activity.loadingPop != null)
            activity.loadingPop.dismiss();
        ToastUtils.show("解绑失败,请检查网络是否通畅");
    }
}
