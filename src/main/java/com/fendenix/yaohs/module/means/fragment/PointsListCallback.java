/*
 * Delivers one page of member points records to PointsFragment. Unlike the other list callbacks,
 * it reaches the list through three static getters on PointsFragment, one per outcome, rather than
 * through a field. The page is fixed at construction. Failures report it through
 * simpleRequestError and a toast; success reports it with the rows and a page count from the
 * reply's total.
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
 * Response handler for one page of the member points list in PointsFragment, with 40 entries per
 * page.
 */
class PointsListCallback extends StringCallBack<HttpRoot<JpfPageResult<NewMeans>>> {

    /**
     * Passed to PointsFragment's static getters on each outcome.
     */
    final PointsFragment fragment;

    final int page;

    public PointsListCallback(final PointsFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // Network failure and server refusal use different list getters but make the same
        // simpleRequestError call.
        PointsFragment.getErrorListView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        // The server refused the request. The page fails, and the toast shows the message from the
        // body.
        PointsFragment.getOtherListView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<NewMeans>>> response) {
        JpfPageResult<NewMeans> jpfPageResult = response.body().content;
        // The page count is the total divided by 40, rounded up. For example, 200 entries give 5
        // pages.
        PointsFragment.getSuccessListView(this.fragment).simpleRequestData(jpfPageResult.getData(), this.page, (int)Math.ceil(jpfPageResult.getTotal() / 40.0D));
    }
}
