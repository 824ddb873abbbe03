/*
 * Keeps VideoHbFragment's replay list in step with the server. Every outcome stops the loading and
 * refresh indicators, and failures show the empty view with a toast. A success either fills
 * videoButView or clears it and shows the empty view. Unlike the live list handler, an empty
 * result here also wipes the rows left from an earlier load.
 */
package com.fendenix.yaohs.main.page_home.live.live_list;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageList;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the replay list response for VideoHbFragment, covering network failure, a non-success
 * reply and a success reply.
 */
class ReplayListCallback extends StringCallBack<HttpRoot<PageList<VideoListHBBean>>> {
    /**
     * emptyView, refreshLayout and videoButView must exist on the fragment before any reply
     * arrives, since no branch checks them for null.
     */
    final VideoHbFragment fragment;

    public ReplayListCallback(VideoHbFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<PageList<VideoListHBBean>>> response) {
        // 0 is View.VISIBLE; the empty view doubles as a tap-to-retry target.
        fragment.emptyView.setVisibility(0);
        // The returned context is unused; the toast call below takes none.
        fragment.getContext();
        // Every network error shows the same fixed text, whatever its cause.
        ToastUtils.show("查询失败,请检查网络是否通畅");
        // The refresh spinner is stopped on every path so pull-to-refresh never hangs.
        fragment.refreshLayout.finishRefresh();
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<PageList<VideoListHBBean>>> response) {
        fragment.hideLoadingView();
        fragment.refreshLayout.finishRefresh();
        fragment.emptyView.setVisibility(0);
        fragment.getContext();
        // The server's own message is shown as the reason for a non-success reply.
        ToastUtils.show(((com.fendenix.yaohs.base.http.bean.HttpRoot)response.body()).message);
    }

    @Override
    public void onSuccessPerfect(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<PageList<VideoListHBBean>>> response) {
        // The indicators are stopped before the content is read, so they end even if reading the
        // content fails.
        fragment.hideLoadingView();
        fragment.refreshLayout.finishRefresh();
        // Content is cast through raw types before getData is called; a reply without content
        // throws at this point.
        List<VideoListHBBean> list = ((com.fendenix.yaohs.bean.base.PageList)
                ((com.fendenix.yaohs.base.http.bean.HttpRoot)
                        response.body()).content).getData();
        if (ListUtils.isEmpty(list)) {
            fragment.emptyView.setVisibility(0);
            // An empty list is passed instead of null so the list view clears its old rows.
            ArrayList<VideoListHBBean> arraylist = new ArrayList<>();
            fragment.videoButView.setData(arraylist);
        } else {
            // 8 is View.GONE.
            fragment.emptyView.setVisibility(8);
            fragment.videoButView.setData(list);
        }
    }
}
