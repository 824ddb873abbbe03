/*
 * Delivers the ladder list reply to the list view of the owning LadderFragment, reached through a
 * separate static accessor for each outcome. A success hands the items over as the only page. A
 * network error and a non-success reply both end the load and show a toast.
 */
package com.fendenix.yaohs.module.columncx;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.List;

/**
 * Answers the ladder list request and reports each outcome to the fragment's list view.
 */
class LadderListCallback extends StringCallBack<HttpRoot<List<HomeItem>>> {
    final LadderFragment owner;

    public LadderListCallback(LadderFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeItem>>> response) {
        // The base handler runs first, then the list is told the request failed.
        super.onError(response);
        // A network failure ends the load for page 1, since this list is always requested as a
        // single page.
        LadderFragment.getLadderListViewForFailure(owner).simpleRequestError(1);
        owner.getContext();
        // The network toast is fixed text; the non-success path below shows the server's message
        // instead.
        ToastUtils.show("查询失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<List<HomeItem>>> response) {
        // A reply that arrived but was not a success is shown to the list as an error too, so the
        // loading state still ends.
        LadderFragment.getLadderListViewForError(owner).simpleRequestError(1);
        owner.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeItem>>> response) {
        // Page 1 of 1 is passed so the list treats the whole result as complete and offers no
        // further page.
        LadderFragment.getLadderListViewForData(owner).simpleRequestData(response.body().content, 1, 1);
    }
}
