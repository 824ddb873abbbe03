/*
 * Handles a request for image groups on behalf of a QyDelActivity. Each of its three outcomes
 * hides the loading view, and the success path also replaces the activity's list and adapter data
 * with the response content.
 */
package com.fendenix.yaohs.main.page_min.qiye_img;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import java.util.List;

class QyDelCallBack extends StringCallBack<HttpRoot<List<QyImgGroup>>> {
    private final QyDelActivity activity;

    public QyDelCallBack(QyDelActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<QyImgGroup>>> response) {
        activity.hideLoadingView();

        // The field and the adapter are updated together, so later reads of items match what is
        // shown.
        activity.items = response.body().content;

        activity.adapter.setNewData(activity.items);
    }

    @Override
    public void onError(Response<HttpRoot<List<QyImgGroup>>> response) {
        activity.hideLoadingView();
    }


    @Override
    public void onSuccessOther(Response<HttpRoot<List<QyImgGroup>>> response) {
        activity.hideLoadingView();
    }
}
