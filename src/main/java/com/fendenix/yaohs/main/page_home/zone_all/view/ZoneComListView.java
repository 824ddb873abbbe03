/*
 * Shows a paged, refreshable list of combination packages on top of BaseLitsViewGroup.
 * httpRequestData posts a page request with page size 5. On success each item's num is seeded from
 * its minimum, then the list and the paging numbers go to simpleRequestData. A missing or empty
 * result shows the empty view, the failure callback shows a network toast, and all three callbacks
 * hide the loading indicator. The remaining overrides supply the ComPackAdapter, the empty view,
 * and transparent header and footer backgrounds with C7 text.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.ComBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;

import com.fendenix.yaohs.main.page_home.combination.ComPackAdapter;

import message.MessageToast;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ZoneComListView extends BaseLitsViewGroup {
    public ZoneComListView(Context context) {
        super(context);
    }

    public ZoneComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneComListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(final int page) {
        HashMap<String, Object> hashMap = new HashMap();
        // The page value is handed to CommonHelper together with the keys pageNumber and page to
        // fill the request map.
        CommonHelper.putTwoEntries(page, hashMap, "pageNumber", page, "page");
        hashMap.put("pageSize", 5);

        OKHttp.post(hashMap, "https://shop.example/api/promotion/combinationList",
                new StringCallBack<HttpRoot<XPageList<ComBean>>>(getContext()) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageList<ComBean>>> response) {
                        hideLoading();
                        // A missing content object and an empty list are both shown as an empty
                        // list, and simpleRequestData is skipped.
                        if (response.body().content == null || ListUtils.isEmpty(response.body().content.list)) {
                            showListEmpty();
                            return;
                        }
                        // Each package's num is set to its minimum before display, e.g. minimum 2
                        // gives num 2; this rewrites the response objects in place before they
                        // reach the adapter.
                        for (int i = 0; i < response.body().content.list.size(); i++) {
                            response.body().content.list.get(i).num = response.body().content.list.get(i).minimum;
                        }
                        // The server's current_page and last_page go along with the list, so the
                        // base class receives the paging position from the response itself.
                        simpleRequestData(response.body().content.list, response.body().content.current_page, response.body().content.last_page);
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<XPageList<ComBean>>> response) {
                        hideLoading();
                        showListEmpty();
                        // Shows the message from the response body after clearing the list display
                        // to its empty view.
                        MessageToast.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<XPageList<ComBean>>> response) {
                        super.onError(response);
                        hideLoading();
                        ZoneComListView.this.getContext();
                        ToastUtils.show("获取失败,请检查网络");
                    }
                });
    }


    @Override
    public final View setEmptyView() {
        // The empty view gets a ZoneComRefreshListener holding this list view.
        return CommonUtils.createEmptyView(getContext(), new ZoneComRefreshListener(this));
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new ComPackAdapter(R.layout.re_zone_com_item, new ArrayList<>());
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C7);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C7);
    }


    /**
     * isRefresh and isLoadMore both return true, turning on the base class's pull-to-refresh and
     * load-more for this list.
     */
    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }
}
