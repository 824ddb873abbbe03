/*
 * Handles the reply to a location report: onFinish hides the activity's loading view, and on
 * success a dialog reports that the location was submitted.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Context;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

class DakaSubmitCallback extends StringCallBack<HttpRoot<Object>> {

    private final DakaActivity activity;

    public DakaSubmitCallback(DakaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Pairs with the showLoadingView call in DakaClickListener.pushMsg.
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        new XXDialogPop(activity).setDialog("位置上报成功").show();
    }
}
