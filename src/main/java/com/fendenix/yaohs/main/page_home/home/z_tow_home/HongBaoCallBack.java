/*
 * Shows or hides HomeContentFragment's hbView from the HomeHongBaoBean response. The view is shown
 * and filled only when the content has a non-empty img and a non-empty hongbao list. Otherwise,
 * and on error, it is hidden.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeHongBaoBean;
import com.lzy.okgo.model.Response;

class HongBaoCallBack extends StringCallBack<HttpRoot<HomeHongBaoBean>> {

    public HongBaoCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onError(Response<HttpRoot<HomeHongBaoBean>> response) {

        owner.hbView.setVis(false);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeHongBaoBean>> response) {
        // Both checks must pass: a bean with an image but an empty list, for example, keeps the
        // view hidden.
        if (TextUtils.isEmpty(response.body().content.img) ||
                ListUtils.isNullOrEmpty(response.body().content.hongbao))
            owner.hbView.setVis(false);
        else {
            owner.hbView.setVis(true);
            owner.hbView.setData(response.body().content);
        }
    }
}
