/*
 * Handles the reply to one flash-sale buy request for a single goods row. The reply content picks
 * the new basket status of the shared SeckillItem.Goods and which toast to show. The fragment's
 * adapter is then redrawn, so convert relabels the button from that status. Nothing is sent from
 * here; the row is only changed in memory.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.SeckillItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Reply to a flash-sale cart add. Every path moves the row out of status 2 (in progress) and
 * redraws it.
 */
class SeckillAddCartCallback extends StringCallBack<HttpRoot<String>> {
    final SeckillFragment fragment;
    /**
     * Changed in place; convert reads the basket status from the goods each row holds, so the
     * redraw shows the change when this is that row's object.
     */
    final SeckillItem.Goods data;

    public SeckillAddCartCallback(final SeckillFragment fragment, Context context, final SeckillItem.Goods goods) {
        super(context);
        this.fragment = fragment;
        this.data = goods;
    }

    @Override
    public void onSuccessPerfect(final Response<HttpRoot<String>> response) {
        // "0" means sold out, so the shown quantity is zeroed too.
        if ("0".equals(response.body().content)) {
            //抢购完 商品已经被抢购
            this.data.setCartBasketStatus(0);
            this.data.setQuantity(0.0);
            this.fragment.getContext();
            ToastUtils.showToast("已售罄");
        } else if ("1".equals(response.body().content)) {
            this.data.setCartBasketStatus(1);
            this.fragment.getContext();
            ToastUtils.showToast("抢购成功");
            // Tells other screens the cart changed; the event code must match their listeners.
            MyEvent.sendEvent(332133);
        } else if ("2".equals(response.body().content)) {
            // "2" means the account lacks the needed qualification.
            this.data.setCartBasketStatus(0);
            this.fragment.getContext();
            ToastUtils.showToast("暂无相关资质");
        } else {
            // Any other content counts as a failure: the row goes back to idle and the server's
            // own message is shown.
            this.data.setCartBasketStatus(0);
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
        }
        // Runs after every branch, so the button never keeps the in-progress label once a reply is
        // in.
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(final Response<HttpRoot<String>> response) {
        super.onError(response);
        this.fragment.getContext();
        ToastUtils.showToast("加入购物车失败,请检查网络是否通畅");
        // On network failure the row goes back to idle so it can be tapped again.
        this.data.setCartBasketStatus(0);
        this.fragment.adapter.notifyDataSetChanged();
    }

    /**
     * A reply that arrived but was not a success leaves the stock untouched and only resets the
     * row.
     */
    @Override
    public void onSuccessOther(final Response<HttpRoot<String>> response) {
        this.data.setCartBasketStatus(0);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }
}
