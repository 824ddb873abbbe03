/*
 * Handles the response to CartButFragment.loadData by updating the fragment's page fields,
 * load-more state and goods adapter. A non-200 code, empty data or any exception while reading the
 * body leads to the fragment's empty state instead. onFinish stops both the refresh and load-more
 * indicators.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import app.util.ListUtils;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.List;

class CartButLoadCallback extends StringCallBack<HttpRoot<XPageData<Goods>>> {


    final CartButFragment fragment;

    public CartButLoadCallback(CartButFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
        super.onError(response);
        CartButFragment.showEmptyState(fragment);
    }

    @Override
    public void onFinish() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
        try {
            // A non-200 code shows the server's message as a toast before falling back to the
            // empty state.
            if (response.body().code != 200) {
                ToastUtils.show(response.body().message);
                CartButFragment.showEmptyState(fragment);
                return;
            }
            // Empty data shows the empty state even when an earlier page is already displayed.
            if (ListUtils.isEmpty(response.body().content.data)) {
                //设置空图
                CartButFragment.showEmptyState(fragment);
                return;
            }
            fragment.lastPage = response.body().content.last_page;
            fragment.page = response.body().content.current_page;
            // Load-more stays enabled only while the current page is below the last page: current
            // 3 with last 3 disables it, current 2 with last 3 keeps it.
            if (fragment.page >= fragment.lastPage) {
                fragment.refreshLayout.setEnableLoadMore(false);
            } else {
                fragment.refreshLayout.setEnableLoadMore(true);
            }
            fragment.setVisibility(R.id.but_empty,View.GONE);
            fragment.setVisibility(R.id.but_loading,View.GONE);
            List<Goods> newdata = response.body().content.data;
            // Page 1 (or 0) replaces the list, which covers the first load, a refresh and a tab
            // switch; later pages are appended.
            if (fragment.page <= 1) {
                fragment.goodsAdapter.setNewData(newdata);
            } else {
                fragment.goodsAdapter.addData(newdata);
            }
        } catch (Exception e) {
            CartButFragment.showEmptyState(fragment);
        }

    }
}
