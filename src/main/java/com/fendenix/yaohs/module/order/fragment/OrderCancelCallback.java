/*
 * Handles the reply to an order cancellation in OrderGroupFragment. Every outcome hides the
 * loading view and shows a toast. Success also resets paging and reloads the order list from the
 * start.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class OrderCancelCallback extends StringCallBack<HttpRoot<String>> {
    final OrderGroupFragment fragment;

    public OrderCancelCallback(OrderGroupFragment orderGroupFragment, Context context) {
        super(context);
        this.fragment = orderGroupFragment;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        fragment.hideLoadingView();
        fragment.getContext();
        ToastUtils.show("\u8ba2\u5355\u53d6\u6d88\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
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
        fragment.getContext();
        ToastUtils.show("\u53d6\u6d88\u6210\u529f");
        // pageIndex is reset before loadOrderList so the reload fetches the first page.
        // OrderGroupListCallback then treats pageIndex 0 as a replace rather than an append.
        fragment.pageIndex = 0;
        fragment.loadOrderList();
    }
}
