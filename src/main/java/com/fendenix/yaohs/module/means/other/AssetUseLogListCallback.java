/*
 * Reports one page of asset usage log entries to AssetUseLogFragment's listView. Both failure
 * paths call simpleRequestError. Success calls simpleRequestData with the rows and a page count
 * worked out from the reply's total. Toasts go through ToastUtils.show rather than showToast.
 */
package com.fendenix.yaohs.module.means.other;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfPageResult;
import com.fendenix.yaohs.bean.common.NewMeans;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Page callback for the asset usage log; it keeps the fragment and page to report the result for
 * that page.
 */
class AssetUseLogListCallback extends StringCallBack<HttpRoot<JpfPageResult<NewMeans>>> {
    /**
     * Owner of listView, which is read on every outcome without a null check.
     */
    final AssetUseLogFragment fragment;
    final int page;

    public AssetUseLogListCallback(AssetUseLogFragment fragment, Context context, int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // Network failure: the page is marked failed and a network toast is shown.
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.show("网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // A reply without success fails the page the same way, but shows the server's message.
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        JpfPageResult<NewMeans> jpfPageResult = response.body().content;
        // Uses 40 per page, which must match the page size of the request; e.g. a total of 40
        // gives 1 page, 41 gives 2.
        int totalPage = (int) Math.ceil(jpfPageResult.getTotal() / 40.0);
        // A total of 0 gives a page count of 0, and the data list is still passed on as received.
        this.fragment.listView.simpleRequestData(jpfPageResult.getData(), this.page, totalPage);
    }
}
