/*
 * Shows a refreshable list of FullListBean offers on top of BaseLitsViewGroup. httpRequestData
 * sends one GET with page size 999 and hands the whole returned list to simpleRequestData, with 0
 * as both the current and the last page. The other overrides supply a FullListAdapter, an empty
 * view with a ZoneFullListRefreshListener, and transparent header and footer backgrounds with C2
 * text.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import app.order.list.FullListAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoneFullListView extends BaseLitsViewGroup {
    public ZoneFullListView(Context context) {
        super(context);
    }

    public ZoneFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void httpRequestData(final int page) {
        HashMap<String, Object> hashMap = new HashMap();
        CommonHelper.putTwoEntries(page, hashMap, "pageNumber", page, "page");
        // Page size 999 asks for every entry in one response; the response is a plain List with no
        // paging fields.
        hashMap.put("pageSize", 999);

        OKHttp.get(hashMap, "https://shop.example/api/promotion/fullCombinationList",
                new StringCallBack<HttpRoot<List<FullListBean>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<FullListBean>>> response) {
                        hideLoading();

                        // content goes straight to simpleRequestData without a null or empty
                        // check, and 0, 0 stands for the current and last page because the
                        // response carries no paging numbers.
                        simpleRequestData(response.body().content, 0, 0);
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<List<FullListBean>>> response) {
                        hideLoading();
                        ZoneFullListView.this.getContext();
                        ToastUtils.show(response.body().message);
                    }

                    // Errors only hide the loading indicator; no message is shown.
                    @Override
                    public void onError(Response<HttpRoot<List<FullListBean>>> response) {
                        hideLoading();
                    }
                });
    }


    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new FullListAdapter(new ArrayList<>());
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    @Override
    public final View setEmptyView() {

        // The empty view gets a ZoneFullListRefreshListener holding this list view.
        return CommonUtils.createEmptyView(getContext(), new ZoneFullListRefreshListener(this));
    }


}
