/*
 * Connects one credit list page request to CreditFragment's listView. The page fixed at
 * construction is reported on every outcome. Failures call simpleRequestError and toast either a
 * fixed network message or the server's message. Success calls simpleRequestData with the rows and
 * a page count computed from the reply's total.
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
 * Response handler for one page of the credit list, with 40 entries per page.
 */
class CreditUseListCallback extends StringCallBack<HttpRoot<JpfPageResult<NewMeans>>> {

    /**
     * Owns listView. The same fragment type is also filled by CreditSummaryCallback, which sets
     * the header figures.
     */
    final CreditFragment fragment;

    final int page;

    public CreditUseListCallback(final CreditFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // On network failure the requested page is returned to the list so it can restore its
        // loading state.
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    /**
     * Reached when the base class did not treat the reply as success. The page fails just as it
     * does on a network error.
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
        // The page count is the total over 40, rounded up. For example, 41 entries give 2 pages.
        this.fragment.listView.simpleRequestData(jpfPageResult.getData(), this.page, (int)Math.ceil(jpfPageResult.getTotal() / 40.0D));
    }
}
