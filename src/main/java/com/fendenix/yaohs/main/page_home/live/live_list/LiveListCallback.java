/*
 * Turns the live list reply into VideoZbFragment's screen state. Every outcome stops the loading
 * and refresh indicators. A network error or a non-success reply leaves the empty view visible
 * with a toast: a fixed message for the error, the server's message for the reply. A success hides
 * the empty view, splits the items by is_live between topView and centerView, and shows the empty
 * view again only when the list is empty.
 */
package com.fendenix.yaohs.main.page_home.live.live_list;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageList;
import com.fendenix.yaohs.bean.live_bean.VideoListBean;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the live list response; items are split by is_live into the top (live) and center
 * (replay) views.
 */
class LiveListCallback extends StringCallBack<HttpRoot<PageList<VideoListBean>>> {
    /**
     * emptyView, refreshLayout, topView and centerView must all exist before a reply arrives,
     * since no branch checks them for null.
     */
    final VideoZbFragment fragment;

    public LiveListCallback(VideoZbFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<PageList<VideoListBean>>> response) {
        // 0 is View.VISIBLE; showing the empty view lets the user tap it to reload.
        fragment.emptyView.setVisibility(0);
        fragment.getContext();
        // The same fixed network-failure text is shown whatever caused the error.
        ToastUtils.show("查询失败,请检查网络是否通畅");
        fragment.refreshLayout.finishRefresh();
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<PageList<VideoListBean>>> response) {
        fragment.hideLoadingView();
        fragment.refreshLayout.finishRefresh();
        fragment.emptyView.setVisibility(0);
        fragment.getContext();
        // The server's own message is shown when the reply is not a success.
        ToastUtils.show(((com.fendenix.yaohs.base.http.bean.HttpRoot)response.body()).message);
    }

    @Override
    public void onSuccessPerfect(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<PageList<VideoListBean>>> response) {
        fragment.hideLoadingView();
        fragment.refreshLayout.finishRefresh();
        // 8 is View.GONE; it is shown again below if the list turns out empty.
        fragment.emptyView.setVisibility(8);
        // A reply without content throws here, after the indicators above have already been
        // stopped.
        List<VideoListBean> list = ((com.fendenix.yaohs.bean.base.PageList)
                ((com.fendenix.yaohs.base.http.bean.HttpRoot)
                        response.body()).content).getData();
        // arraylist collects live rooms and arraylist1 collects replays. Both are new for every
        // reply, so the views never share a list with an earlier load.
        ArrayList<VideoListBean> arraylist = new ArrayList<>();
        ArrayList<VideoListBean> arraylist1 = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            int i = 0;
            while (i < list.size()) {
                // Only is_live equal to 1 counts as live; every other value goes to the replay
                // group.
                if (((VideoListBean) list.get(i)).is_live == 1) {//直播列表
                    // Example: for is_live values 1, 0, 2, the first item lands here and the other
                    // two go to arraylist1.
                    arraylist.add(list.get(i));
                } else {//回播列表
                    arraylist1.add(list.get(i));
                }
                i++;
            }
            // Both views are refreshed together, so stale rows are replaced even when one group is
            // empty.
            fragment.topView.setData(arraylist);
            fragment.centerView.setData(arraylist1);
        } else {
            // On an empty list neither view is updated, so rows from an earlier load stay on
            // screen.
            fragment.emptyView.setVisibility(0);
        }
    }
}
