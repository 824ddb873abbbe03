/*
 * Passes the marquee list from a successful reply to HomeFragment's marqueeView. Only
 * onSuccessPerfect is overridden, so errors get StringCallBack's inherited handling.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeQueeCallBack extends StringCallBack<HttpRoot<List<HomeQuee>>>{

    /**
     * The fragment must already hold marqueeView when the reply arrives.
     */
    final HomeFragment owner;

    public HomeQueeCallBack(HomeFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * Marquee data goes straight to the view, with no empty check.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeQuee>>> response) {
        owner.marqueeView.setData(response.body().content);
    }
}
