/*
 * Handles one page of credit orders returned for OrderPeriodListFragment and feeds the result to
 * the fragment's list view. Full success passes the data with a page count; any other outcome
 * marks the page as a request error, and a failed request also shows an error toast.
 */
package com.fendenix.yaohs.ui.fragments;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.common.OrderPeriod;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

class OrderPeriodCallback extends StringCallBack<HttpRoot<PageResult<OrderPeriod>>> {
    final OrderPeriodListFragment owner;
    final int page;

    public OrderPeriodCallback(OrderPeriodListFragment orderPeriodListFragment, Context context, int i) {
        super(context);
        owner = orderPeriodListFragment;
        page = i;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<OrderPeriod>>> response) {
        OrderPeriodListFragment.listViewForError(owner).simpleRequestError(page);
        owner.getContext();
        ToastUtils.showError("查询失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<OrderPeriod>>> response) {
        OrderPeriodListFragment.listViewForOther(owner).simpleRequestError(page);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<OrderPeriod>>> response) {
        List data = ((PageResult) response.body().content).getData();
        // The page count comes from the total at 40 items per page, matching the requested
        // pageSize: 85 items give ceil(2.125) = 3 pages. 0 items give 0, which is raised to 1
        // below so the list always has at least one page.
        int ceil = (int) Math.ceil((double) (response.body().content.getTotal() / 40.0d));
        if (ceil < 1) {
            ceil = 1;
        }
        OrderPeriodListFragment.listViewForData(owner).simpleRequestData(data, page, ceil);
    }
}
