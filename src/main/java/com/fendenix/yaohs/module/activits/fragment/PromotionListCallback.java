/*
 * Receives one page of promotion goods for PromotionListFragment and passes it to the fragment's
 * list view through its static getters. With content, it sends the list from getList(), this page
 * and a page count at 40 per page to simpleRequestData. Null content or code 900008 toasts and
 * finishes the host activity. A network error or any other failure code calls simpleRequestError
 * for this page and shows a toast. It matches the discount handler; only the result type and
 * getters differ.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfListResult;
import com.fendenix.yaohs.bean.goods.ActivitGoods;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

/**
 * Page handler for the promotion list, parsing a JpfListResult of activity goods.
 */
class PromotionListCallback extends StringCallBack<HttpRoot<JpfListResult<ActivitGoods>>> {
    final PromotionListFragment fragment;
    /**
     * Set when requestData builds the callback; every branch that touches the list passes it back.
     */
    final int page;

    public PromotionListCallback(final PromotionListFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccessPerfect(final Response<HttpRoot<JpfListResult<ActivitGoods>>> response) {
        if (((HttpRoot) response.body()).content != null) {
            final List<ActivitGoods> list = ((JpfListResult) response.body().content).getList();
            // Page count uses 40 per page: a total of 40 gives 1 page and 41 gives 2. Keep this in
            // step with the request size.
            int maxPage = (int) Math.ceil(response.body().content.getTotal() * 1.0 / 40);
            // Guards against 0 pages when the total is 0.
            if (maxPage < 1) {
                maxPage = 1;
            }
            // maxPage is recomputed from the total on each reply, so a total that changes while
            // paging moves the last page.
            PromotionListFragment.getRecyclerView(this.fragment).simpleRequestData(list, this.page, maxPage);
            return;
        }
        // No content closes the screen with an out-of-range notice instead of showing an empty
        // list.
        this.fragment.getContext();
        ToastUtils.showToast("不在该活动范围内");
        this.fragment.getActivity().finish();
    }

    @Override
    public void onError(final Response<HttpRoot<JpfListResult<ActivitGoods>>> response) {
        // Network failure marks only this page as failed, so paging can retry it.
        PromotionListFragment.getBodyView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("查询失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(final Response<HttpRoot<JpfListResult<ActivitGoods>>> response) {
        // Code 900008 ends the screen; other codes show the message and keep it open.
        if (((HttpRoot) response.body()).code == 900008) {
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
            // finish() closes the whole host activity, not only this fragment.
            this.fragment.getActivity().finish();
        } else {
            // getContentView returns the same listView as the other getters; only this failure
            // path uses it.
            PromotionListFragment.getContentView(this.fragment).simpleRequestError(this.page);
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
        }
    }
}
