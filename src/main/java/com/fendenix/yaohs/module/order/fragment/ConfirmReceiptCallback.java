package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class ConfirmReceiptCallback extends StringCallBack<HttpRoot<String>> {
    final OrderGroupFragment this$0;
    final OrderItem val$item;
    final int val$position;

    public ConfirmReceiptCallback(OrderGroupFragment orderGroupFragment, Context context, OrderItem orderItem, int i) {
        super(context);
        this.this$0 = orderGroupFragment;
        this.val$item = orderItem;
        this.val$position = i;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        this$0.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        this$0.hideLoadingView();
        this$0.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        this$0.hideLoadingView();
        this.val$item.setStatus(5);
        this$0.adapter.notifyItemChanged(this.val$position);
    }
}
