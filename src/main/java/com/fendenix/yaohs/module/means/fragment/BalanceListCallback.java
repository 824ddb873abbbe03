/*
 * Turns the outcome of a balance list request into calls on the fragment's listView. A network
 * error or a reply routed to onSuccessOther marks the same page as failed through
 * simpleRequestError and shows a toast. Only onSuccessPerfect passes rows on, through
 * simpleRequestData with a page count. No state is kept beyond the fragment and page given at
 * construction.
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
 * Response handler for one page of the balance list. The page number is fixed when the request is
 * made, so a late reply still reports against the page it asked for.
 */
class BalanceListCallback extends StringCallBack<HttpRoot<JpfPageResult<NewMeans>>> {

    /**
     * Owning screen. Its listView is read on every outcome with no null check, so a null listView
     * would throw here.
     */
    final BalanceFragment fragment;

    final int page;

    public BalanceListCallback(final BalanceFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // A network failure hands the same page back to the list so it can undo its loading state.
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    /**
     * The server answered but did not report success. The page fails the same way as on a network
     * error, but the toast shows the message from the body.
     */
    @Override
    public void onSuccessOther(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        JpfPageResult<NewMeans> jpfPageResult = response.body().content;
        // The page count is the total divided by 40, rounded up. For example, 81 entries give 3
        // pages and 0 entries give 0.
        this.fragment.listView.simpleRequestData(jpfPageResult.getData(), this.page, (int)Math.ceil(jpfPageResult.getTotal() / 40.0D));
    }
}
