/*
 * On success, the brand list content goes into HomeFragment's xBrandView. onError and onFinish are
 * empty.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeXBrandList;
import com.lzy.okgo.model.Response;

/**
 * Brand list goes straight to xBrandView; errors leave the previous data in place.
 */
class HomeXBrandCallBack extends StringCallBack<HttpRoot<HomeXBrandList>>{

    final HomeFragment owner;

    public HomeXBrandCallBack(HomeFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXBrandList>> response) {
        // The content object is passed whole, null included, so xBrandView.setData has to accept a
        // reply that has no content.
        owner.xBrandView.setData(response.body().content);
    }

    @Override
    public void onError(Response<HttpRoot<HomeXBrandList>> response) {

    }

    @Override
    public void onFinish() {

    }
}
