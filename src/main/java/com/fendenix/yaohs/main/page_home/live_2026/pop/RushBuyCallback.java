/*
 * Handles the reply to a rush-buy request made from Live06GoodsAddPop. Each branch first hides the
 * popup's loading view and re-enables its OK button. A failure toasts a message. Only when the
 * server confirms with content true is the LiveGoods item marked as in the cart, code 100 reported
 * to the popup's listener, and the popup hidden.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class RushBuyCallback extends StringCallBack<HttpRoot<Boolean>> {
    /**
     * The popup whose loadingView and okView every branch resets; the null check on loadingView
     * alone also guards okView, so the two are taken to exist together.
     */
    final Live06GoodsAddPop pop;
    /**
     * The item the purchase was for; only its cart status is changed, and only on a confirmed
     * success.
     */
    final LiveGoods shopBean;

    RushBuyCallback(Live06GoodsAddPop pop, Context context, LiveGoods shopBean) {
        super(context);
        this.pop = pop;
        this.shopBean = shopBean;
    }

    @Override
    public void onError(Response<HttpRoot<Boolean>> response) {
        // Only this branch fails closed: the button is re-enabled before anything else, and only
        // if the popup's views exist.
        if (pop.loadingView != null) {
            pop.loadingView.setVisibility(View.GONE);
            pop.okView.setEnabled(true);
        }
        ToastUtils.show("抢购失败");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
        if (pop.loadingView != null) {
            pop.loadingView.setVisibility(View.GONE);
            pop.okView.setEnabled(true);
        }
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
        if (pop.loadingView != null) {
            pop.loadingView.setVisibility(View.GONE);
            pop.okView.setEnabled(true);
        }
        // A success envelope whose content is false is still a refusal; its message is shown and
        // the popup stays open.
        if (!response.body().content) {
            ToastUtils.show(response.body().message);
            return;
        }

        // Marks the item as in the cart before notifying the listener with code 100 and closing.
        shopBean.setCartBasketStatus(1);

        pop.getListener().onCallback(100);

        ToastUtils.show("抢购成功");

        // Hidden last, after the listener has run and the success toast is queued.
        pop.hide();
    }
}
