/*
 * Handles the reply to a join-group request from ZonePtItemFragment. Every branch hides the
 * fragment's loading view, and a non-success result toasts the server message. Full success asks
 * in an XXPopup whether to pay now. The confirm button goes through ZonePtPayClickListener, which
 * is given this callback, and the cancel button gets an IntClickListener built with 6.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;

import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZpOkBean;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Callback for joining a group buy; only a full success offers the payment popup.
 */
class JoinGroupCallback extends StringCallBack<HttpRoot<ZpOkBean>> {
    final ZonePtItemFragment outer;

    public JoinGroupCallback(ZonePtItemFragment outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onError(Response<HttpRoot<ZpOkBean>> response) {
        // A network error only hides the loading view; this class shows no message for it.
        outer.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<ZpOkBean>> response) {
        outer.hideLoadingView();
        // Any other server result shows the server's own message.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<ZpOkBean>> response) {
        // Loading is hidden before the popup so it does not sit over the dialog.
        outer.hideLoadingView();
        //拼团成功，去支付
        new XXPopup(outer.getContext(),
                "拼团成功！是否立即支付?", "立即支付", "暂不支付",
                new ZonePtPayClickListener(this),
                new IntClickListener(6)).show();
    }
}
