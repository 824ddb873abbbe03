/*
 * Passes the marquee entries from the reply straight to the home tab fragment's marqueeView. Only
 * the full-success path is overridden, so nothing here touches the view when the request fails.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeQueeCallBack extends StringCallBack<HttpRoot<List<HomeQuee>>> {
    final XNewHomeFragment fragment;

    public HomeQueeCallBack(XNewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeQuee>>> response) {
        // Sends the marquee entries as received.
        fragment.marqueeView.setData(response.body().content);
    }
}
