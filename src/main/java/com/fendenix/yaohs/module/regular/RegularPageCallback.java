/*
 * Turns a page reply into list updates. Full success passes the records and a computed page count,
 * and one specific code shows an empty page. Errors and other codes mark the page as failed.
 */
package com.fendenix.yaohs.module.regular;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.common.RegularItem;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class RegularPageCallback extends StringCallBack<HttpRoot<PageResult<RegularItem>>> {

    final RegularListFragment fragment;
    /**
     * This is the page the request was made for, passed back so the list knows which page loaded
     * or failed.
     */
    final int page;

    public RegularPageCallback(RegularListFragment fragment, Context context, int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<RegularItem>>> response) {
        RegularListFragment.getErrorListView(fragment).simpleRequestError(page);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<RegularItem>>> response) {
        List<RegularItem> records = response.body().content.getData();
        // The total is divided by 40, the requested page size, so a total of 85 gives ceil(2.125)
        // = 3 pages.
        int totalPage = (int) Math.ceil(response.body().content.getTotal() / 40D);
        // A total of 0 gives 0 pages, so the count is raised to 1.
        if (totalPage < 1) {
            totalPage = 1;
        }
        RegularListFragment.getPerfectListView(fragment).simpleRequestData(records, page, totalPage);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<RegularItem>>> response) {
        if (response.body().code == 200929) {
            // Code 200929 is shown as an empty result, with the current page passed as the total
            // page count.
            RegularListFragment.getEmptyResultListView(fragment).simpleRequestData(new ArrayList<>(), page, page);
        } else {
            RegularListFragment.getOtherErrorListView(fragment).simpleRequestError(page);
        }
    }

}
