/*
 * Receives one page of ladder-activity goods for ActivitsLadderFragment and hands it to the
 * fragment's list view through static getters. Full success with content passes the items, this
 * page number and a page count at 40 per page to simpleRequestData. Null content or code 900008
 * toasts and finishes the host activity. A network error or any other failure code calls
 * simpleRequestError for this page and toasts.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfListResult;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

/**
 * Response handler for one ladder page; keeps the page number so the list can place or roll back
 * that page.
 */
class ActivitsLadderListCallback extends StringCallBack<HttpRoot<JpfListResult<HomeItem>>> {
    final ActivitsLadderFragment fragment;
    /**
     * Fixed at construction, so each page request needs its own callback instance.
     */
    final int page;

    public ActivitsLadderListCallback(final ActivitsLadderFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JpfListResult<HomeItem>>> response) {
        if (response.body().content != null) {
            List<HomeItem> list = response.body().content.getList();
            // Rounds up, so a total of 81 at 40 per page gives 3 pages. Change this together with
            // the request's pageSize.
            int maxPage = (int) Math.ceil(response.body().content.getTotal() * 1.0 / 40);
            // A total of 0 would give 0 pages; the list is always told at least 1.
            if (maxPage < 1) {
                maxPage = 1;
            }
            // maxPage is recomputed from the total on every page, so the list's last page follows
            // the latest total.
            ActivitsLadderFragment.getListViewForData(this.fragment).simpleRequestData(list, this.page, maxPage);
        } else {
            this.fragment.getContext();
            ToastUtils.showToast("不在该活动范围内");
            // Null content is treated as the user being outside the activity, so the host activity
            // is finished instead of showing an empty list.
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public void onError(Response<HttpRoot<JpfListResult<HomeItem>>> response) {
        // The base error handling runs first; then this page is marked failed and a network toast
        // is shown.
        super.onError(response);
        ActivitsLadderFragment.getListViewForError(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("查询失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<JpfListResult<HomeItem>>> response) {
        // Code 900008 closes the screen with the server's message; any other failure code only
        // marks this page as failed.
        if (response.body().code == 900008) {
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
            this.fragment.getActivity().finish();
        } else {
            ActivitsLadderFragment.getListViewForFailure(this.fragment).simpleRequestError(this.page);
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
        }
    }
}
