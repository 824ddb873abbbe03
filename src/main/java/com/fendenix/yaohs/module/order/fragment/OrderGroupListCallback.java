package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class OrderGroupListCallback extends StringCallBack<HttpRoot<PageResult<OrderItem>>> {
    final OrderGroupFragment this$0;

    public OrderGroupListCallback(OrderGroupFragment orderGroupFragment, Context context) {
        super(context);
        this.this$0 = orderGroupFragment;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<OrderItem>>> response) {
        OrderGroupFragment orderGroupFragment = this$0;
        boolean firstPage = orderGroupFragment.pageIndex == 0;
        orderGroupFragment.pageIndex--;
        if (firstPage) {
            this$0.orderItems.clear();
            this$0.adapter.notifyDataSetChanged();
        }
        this$0.adapter.setEmptyView(R.layout.layout_base_empty);
        this$0.hideLoadingView();
        this$0.refreshLayout.finishLoadMore();
        this$0.refreshLayout.finishRefresh();
        this$0.getContext();
        ToastUtils.show("\u5207\u6362\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<OrderItem>>> response) {
        OrderGroupFragment orderGroupFragment = this$0;
        orderGroupFragment.pageIndex--;
        this$0.adapter.setEmptyView(R.layout.layout_base_empty);
        this$0.getContext();
        ToastUtils.show(response.body().message);
        this$0.hideLoadingView();
        this$0.refreshLayout.finishLoadMore();
        this$0.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<OrderItem>>> response) {
        if (this$0.pageIndex == 0) {
            this$0.orderItems.clear();
            this$0.adapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(response.body().content.getData())) {
                this$0.adapter.setEmptyView(R.layout.layout_base_empty);
            } else {
                this$0.orderItems = response.body().content.getData();
                this$0.adapter.setNewData(this$0.orderItems);
            }
        } else {
            this$0.orderItems.addAll(response.body().content.getData());
            this$0.adapter.notifyDataSetChanged();
        }
        this$0.hideLoadingView();
        this$0.refreshLayout.finishLoadMore();
        this$0.refreshLayout.finishRefresh();
    }
}
