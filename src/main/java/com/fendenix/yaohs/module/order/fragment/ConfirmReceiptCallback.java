/*
 * Applies the result of confirming receipt for one order in OrderGroupFragment's list. Success
 * updates the held OrderItem's status in place and redraws only its row through notifyItemChanged,
 * so the list is not reloaded. Every outcome hides the loading view.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class ConfirmReceiptCallback extends StringCallBack<HttpRoot<String>> {
    final OrderGroupFragment fragment;
    final OrderItem item;
    /**
     * The adapter position of item. It must still point to the same row when the reply arrives, or
     * a different row will be redrawn.
     */
    final int position;

    public ConfirmReceiptCallback(OrderGroupFragment orderGroupFragment, Context context, OrderItem orderItem, int position) {
        super(context);
        this.fragment = orderGroupFragment;
        this.item = orderItem;
        this.position = position;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        fragment.hideLoadingView();
        fragment.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        fragment.hideLoadingView();
        this.item.setStatus(5);
        fragment.adapter.notifyItemChanged(this.position);
    }
}
