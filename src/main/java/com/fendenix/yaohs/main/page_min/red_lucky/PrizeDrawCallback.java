/*
 * Handles the reply to a prize draw in RedLuckyActivity. Every branch hides the loading view, and
 * a non-success result toasts the server message. Full success shows a RedyEndPop with the draw
 * result and the activity's luckyBean, and its close goes through PopupCloseListener.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import android.content.Context;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.redyu_bean.PostGetRedy;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyEndPop;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class PrizeDrawCallback extends StringCallBack<HttpRoot<PostGetRedy>> {
    final RedLuckyActivity activity;

    public PrizeDrawCallback(RedLuckyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<PostGetRedy>> response) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PostGetRedy>> response) {
        activity.hideLoadingView();
        // Result popup; closing it triggers a reload of my awards through PopupCloseListener.
        BaseXPopup pop = new RedyEndPop(activity, 2, response.body().content, activity.luckyBean);
        pop.setOnViewChangeListener(new PopupCloseListener(this));
        pop.show();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PostGetRedy>> response) {
        activity.hideLoadingView();
        // The message comes from the parsed body, so this branch relies on a body being present.
        ToastUtils.showToast(response.body().message);
    }
}
