/*
 * Passes the list of titles from the response straight to HomeContentFragment's recoView without
 * checking it, so null and empty handling rests with setData. Error and finish do nothing, which
 * leaves the view as it was.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeDiyTitleCallBack extends StringCallBack<HttpRoot<List<HomeDiyTitle>>> {

    public HomeDiyTitleCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
        owner.recoView.setData(response.body().content);
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeDiyTitle>>> response) {

    }

    @Override
    public void onFinish() {

    }
}
