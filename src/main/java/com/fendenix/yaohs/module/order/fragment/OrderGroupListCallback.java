/*
 * Applies one page of orders to OrderGroupFragment, sharing its pageIndex, orderItems, adapter and
 * refreshLayout with the code that starts the request. A pageIndex of 0 means the reply replaces
 * the list; any other value means the reply is appended. Failures move pageIndex back by one and
 * fall back to the empty layout. Every outcome ends by hiding the loading view and finishing both
 * the refresh and load-more indicators.
 */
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
    final OrderGroupFragment fragment;

    public OrderGroupListCallback(OrderGroupFragment orderGroupFragment, Context context) {
        super(context);
        this.fragment = orderGroupFragment;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<OrderItem>>> response) {
        OrderGroupFragment orderGroupFragment = fragment;
        // firstPage is read before the decrement. A failure on page 0 therefore clears the shown
        // orders, while a failure on page 3 only moves pageIndex back to 2 and keeps the rows.
        boolean firstPage = orderGroupFragment.pageIndex == 0;
        orderGroupFragment.pageIndex--;
        if (firstPage) {
            fragment.orderItems.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.adapter.setEmptyView(R.layout.layout_base_empty);
        fragment.hideLoadingView();
        fragment.refreshLayout.finishLoadMore();
        fragment.refreshLayout.finishRefresh();
        fragment.getContext();
        ToastUtils.show("\u5207\u6362\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<OrderItem>>> response) {
        OrderGroupFragment orderGroupFragment = fragment;
        orderGroupFragment.pageIndex--;
        fragment.adapter.setEmptyView(R.layout.layout_base_empty);
        fragment.getContext();
        ToastUtils.show(response.body().message);
        fragment.hideLoadingView();
        fragment.refreshLayout.finishLoadMore();
        fragment.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<OrderItem>>> response) {
        if (fragment.pageIndex == 0) {
            fragment.orderItems.clear();
            fragment.adapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(response.body().content.getData())) {
                fragment.adapter.setEmptyView(R.layout.layout_base_empty);
            } else {
                // orderItems is replaced by the reply's list, which setNewData hands to the
                // adapter. Later pages are appended to this same list.
                fragment.orderItems = response.body().content.getData();
                fragment.adapter.setNewData(fragment.orderItems);
            }
        } else {
            // On later pages the rows are appended and the whole adapter is refreshed.
            fragment.orderItems.addAll(response.body().content.getData());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.hideLoadingView();
        fragment.refreshLayout.finishLoadMore();
        fragment.refreshLayout.finishRefresh();
    }
}
