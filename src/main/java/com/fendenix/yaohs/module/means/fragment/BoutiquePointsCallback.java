/*
 * Handles the reply for one page of boutique points data. Success writes the points total into
 * pointsText and passes the use-log list to the fragment's listView. Both failure paths fail the
 * requested page and show a toast. Unlike the other list callbacks, the page count is not computed
 * from a server total; it depends on whether the returned page was full.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.Means;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

import java.util.List;

/**
 * Response handler for the boutique points screen. It fills the points total and one page of use
 * logs.
 */
class BoutiquePointsCallback extends StringCallBack<HttpRoot<Means>> {

    final BoutiqueFragment fragment;

    final int page;

    public BoutiquePointsCallback(final BoutiqueFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<Means>> response) {
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    /**
     * A non-success reply leaves pointsText unchanged and only fails the page.
     */
    @Override
    public void onSuccessOther(Response<HttpRoot<Means>> response) {
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Means>> response) {
        Means means = response.body().content;
        // The points figure is set before the list, so it shows even when the log list is null.
        this.fragment.pointsText.setText(PriceFormatter.priceFormat.format(means.getPoints()));

        // getUseLogs may return null, and that null is still passed to simpleRequestData below.
        List<Means.LogItem> list = means.getUseLogs();

        // a full page of 20 entries means a further page may follow
        int i = page;
        // When the log list is null, or shorter than 20, the page count stays at the current page
        // and no further page is offered. For example, page 2 with 20 entries reports 3.
        if (list != null) {
            i = page;
            if (list.size() >= 20)
                i = page + 1;
        }

        fragment.listView.simpleRequestData(list, page, i);
    }
}
