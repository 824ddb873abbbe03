/*
 * Completes a page load for the category goods list. It passes the returned goods to
 * NCateRightListView.simpleRequestData, together with the page number and page total carried over
 * from GoodsSearchCallback. Success clears the all-empty flag and errors set it.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.List;

/**
 * Second step of a page load: hands the detail list to the list view with the page numbers from
 * the search.
 */
class GoodsInfoListCallback extends StringCallBack<HttpRoot<List<Goods>>> {
    final NCateRightListView outer;
    /**
     * Current page and total page count captured from the search reply; they are fixed for each
     * callback instance.
     */
    final int page;
    final int pageAll;

    public GoodsInfoListCallback(NCateRightListView rightListView, Context context, int page, int pageAll) {
        super(context);
        this.outer = rightListView;
        this.page = page;
        this.pageAll = pageAll;
    }

    @Override
    public void onError(Response<HttpRoot<List<Goods>>> response) {
        // A failed detail request flags the list as empty even though the search step did return
        // ids.
        this.outer.setIsAllEmpty(true);
        this.outer.getContext();
        // The exception message is shown as a toast; onFinish hides the loading state in either
        // outcome.
        ToastUtils.show(response.getException().getMessage());
    }

    @Override
    public void onFinish() {
        this.outer.hideLoading();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
        this.outer.setIsAllEmpty(false);
        this.outer.simpleRequestData(response.body().content, this.page, this.pageAll);
    }
}
