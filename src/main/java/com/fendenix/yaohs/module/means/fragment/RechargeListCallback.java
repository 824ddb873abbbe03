/*
 * Routes one page of BalanceFragment2 records to that fragment's list, using a separate static
 * getter for each outcome: getErrorListView on network failure, getOtherListView on a non-success
 * reply, and getSuccessListView on success. The first two fail the page captured at construction
 * and show a toast. The last passes the rows, the page, and a page count from the reply's total.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfPageResult;
import com.fendenix.yaohs.bean.common.NewMeans;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Response handler for one page of the BalanceFragment2 records, with 40 entries per page.
 */
class RechargeListCallback extends StringCallBack<HttpRoot<JpfPageResult<NewMeans>>> {
    final BalanceFragment2 fragment;

    /**
     * The requested page. It is reported on every outcome so the list can match the reply to its
     * request.
     */
    final int page;

    public RechargeListCallback(final BalanceFragment2 fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // A network failure reports the requested page back to the list so it can reset its
        // loading state.
        BalanceFragment2.getErrorListView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // A non-success reply fails the page the same way a network error does, with the server's
        // message as the toast.
        BalanceFragment2.getOtherListView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        JpfPageResult<NewMeans> jpfPageResult = response.body().content;
        // The page count is the total over 40, rounded up. For example, 1 entry gives 1 page and 0
        // entries give 0.
        BalanceFragment2.getSuccessListView(this.fragment).simpleRequestData(jpfPageResult.getData(), this.page, (int)Math.ceil(jpfPageResult.getTotal() / 40.0D));
    }
}
