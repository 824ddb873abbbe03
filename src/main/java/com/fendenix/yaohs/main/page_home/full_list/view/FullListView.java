/*
 * Loads the promotion list. httpRequestData passes pageIndex with the keys "pageNumber" and
 * "page", plus a page size of 999, to fullCombinationList. The returned list goes to
 * simpleRequestData with 0 for both the current and last page. Loading is hidden on each outcome,
 * and a success that is not "perfect" shows the server message as a toast. Rows use
 * FullListAdapter, starting from an empty list.
 */
package com.fendenix.yaohs.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import app.order.list.FullListAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 满赠活动列表
 */

public class FullListView extends BaseLitsViewGroup {

    public FullListView(Context context) { super(context); }
    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public final void httpRequestData(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        CommonHelper.putTwoEntries(pageIndex, params, "pageNumber",
                pageIndex, "page");
        // With a page size of 999 the list is expected in one response. That response is a plain
        // list with no page fields, so 0, 0 is passed at the simpleRequestData call.
        params.put("pageSize", 999);
        OKHttp.get(params, "https://mall.shop.example/api/promotion/fullCombinationList", new StringCallBack<HttpRoot<List<FullListBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<FullListBean>>> response) {
                hideLoading();
                simpleRequestData(response.body().content, 0, 0);
            }
            @Override
            public void onError(Response<HttpRoot<List<FullListBean>>> response) {
                hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<FullListBean>>> response) {
                hideLoading();
                // Assumes the body is present; only the message is shown and the list is not
                // changed.
                ToastUtils.show(response.body().message);
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new FullListAdapter(new ArrayList<>());
    }
}
