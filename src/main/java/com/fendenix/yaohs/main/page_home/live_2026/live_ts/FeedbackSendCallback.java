/*
 * Handles the server reply to sending feedback from TsDelActivity. Every outcome hides the
 * activity's loading view. A network error also runs the base callback's error handling, a
 * non-success result toasts the server message, and full success shows a confirmation popup whose
 * button closes the form through FinishClickListener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.content.Context;

import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveTsBean;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

//发送反馈
class FeedbackSendCallback extends StringCallBack<HttpRoot<XPageData<LiveTsBean>>> {
    /**
     * The screen that sent the request; each branch hides its loading view, and the success popup
     * is shown on it.
     */
    final TsDelActivity activity;

    FeedbackSendCallback(TsDelActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<XPageData<LiveTsBean>>> response) {
        // Calls super first so the base callback's own error handling still runs, unlike the other
        // two branches.
        super.onError(response);

        activity.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<XPageData<LiveTsBean>>> response) {
        activity.hideLoadingView();
        // The message is read from the parsed body, so this branch relies on a body being present.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<LiveTsBean>>> response) {
        activity.hideLoadingView();

        // The popup's confirm closes the form through FinishClickListener, which reads the
        // activity field of this callback.
        new XXPopup(
                activity,
                "反馈发送成功",
                new FinishClickListener(this)
        ).show();
    }
}
