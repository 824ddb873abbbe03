/*
 * Passes the brand data from the response to HomeContentFragment's xBrandView without checks. The
 * error and finish hooks are empty, so a failed request leaves the view unchanged and shows
 * nothing to the user.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeXBrandList;
import com.lzy.okgo.model.Response;

class HomeXBrandCallBack extends StringCallBack<HttpRoot<HomeXBrandList>> {

    public HomeXBrandCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXBrandList>> response) {
        owner.xBrandView.setData(response.body().content);
    }

    @Override
    public void onError(Response<HttpRoot<HomeXBrandList>> response) {

    }

    @Override
    public void onFinish() {

    }
}
