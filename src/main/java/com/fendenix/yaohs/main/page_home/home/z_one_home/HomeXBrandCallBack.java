/*
 * Hands the brand list from the reply to the home tab fragment's xBrandView. The error and finish
 * hooks are empty, so a failed request changes nothing on screen and no loading state is touched
 * here.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeXBrandList;
import com.lzy.okgo.model.Response;

class HomeXBrandCallBack extends StringCallBack<HttpRoot<HomeXBrandList>> {
    final XNewHomeFragment fragment;

    public HomeXBrandCallBack(XNewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<HomeXBrandList>> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXBrandList>> response) {
        // Passes the brand list through unchanged; the view handles empty content.
        fragment.xBrandView.setData(response.body().content);
    }
}
