/*
 * Hands the list from the response to HomeContentFragment's newMarqueeView unchecked. Only success
 * is overridden, so error and finish keep StringCallBack's behaviour.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeQueeCallBack extends StringCallBack<HttpRoot<List<HomeQuee>>> {

    public HomeQueeCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeQuee>>> response) {
        owner.newMarqueeView.setData(response.body().content);
    }
}
