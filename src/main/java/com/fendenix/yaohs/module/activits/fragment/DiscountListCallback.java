/*
 * Receives one page of discount goods for DiscountListFragment and feeds the fragment's list view
 * through its static getters. With content, it passes the goods from getData(), this page and a
 * page count at 40 per page to simpleRequestData. Null content or failure code 900008 toasts and
 * finishes the host activity. A network error or any other failure code marks this page failed
 * with simpleRequestError and toasts the reason. Unlike the ladder handler, onError does not call
 * super first.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageList;
import com.fendenix.yaohs.bean.goods.ActivitGoods;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

/**
 * Page handler for the discount list; the same shape as the ladder handler but reads getData()
 * from a PageList.
 */
class DiscountListCallback extends StringCallBack<HttpRoot<PageList<ActivitGoods>>> {
    final DiscountListFragment fragment;
    /**
     * The page this callback was created for; each requestData call builds a new callback with its
     * own page.
     */
    final int page;

    public DiscountListCallback(final DiscountListFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccessPerfect(final Response<HttpRoot<PageList<ActivitGoods>>> response) {
        if (((HttpRoot) response.body()).content != null) {
            // This page's goods are passed to the list as returned, without filtering or copying
            // here.
            final List<ActivitGoods> data = response.body().content.getData();
            // Assumes 40 items per page, so 95 items gives 3 pages; this must match the page size
            // the request sends.
            int maxPage = (int) Math.ceil(response.body().content.getTotal() * 1.0 / 40);
            // An empty result still counts as one page, so the list can end paging cleanly.
            if (maxPage < 1) {
                maxPage = 1;
            }
            DiscountListFragment.getContentView(this.fragment).simpleRequestData(data, this.page, maxPage);
            return;
        }
        // Null content means the user is outside the activity; the toast is shown and the host
        // activity is finished.
        this.fragment.getContext();
        ToastUtils.showToast("不在该活动范围内");
        this.fragment.getActivity().finish();
    }

    @Override
    public void onError(final Response<HttpRoot<PageList<ActivitGoods>>> response) {
        // Rolls back the requested page so that a retry loads the same page again.
        DiscountListFragment.getDataView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("查询失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(final Response<HttpRoot<PageList<ActivitGoods>>> response) {
        // 900008 is treated as fatal for this screen and closes it.
        if (((HttpRoot) response.body()).code == 900008) {
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
            this.fragment.getActivity().finish();
        } else {
            // Unlike 900008, other codes keep the screen open and leave this page marked failed so
            // the list can request it again.
            DiscountListFragment.getBodyView(this.fragment).simpleRequestError(this.page);
            this.fragment.getContext();
            ToastUtils.showToast(response.body().message);
        }
    }
}
