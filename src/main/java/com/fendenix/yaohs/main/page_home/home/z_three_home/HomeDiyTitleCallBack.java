/*
 * On success, the recommendation title list goes to HomeFragment's recoView as is. onError and
 * onFinish are empty, so a failed request keeps whatever titles the view already holds.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Recommendation titles go straight to recoView; empty content is passed along unchanged.
 */
class HomeDiyTitleCallBack extends StringCallBack<HttpRoot<List<HomeDiyTitle>>>{

    final HomeFragment owner;

    public HomeDiyTitleCallBack(HomeFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
        // There is no null check here, so recoView.setData has to accept whatever content the
        // reply carries, null included.
        owner.recoView.setData(response.body().content);
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeDiyTitle>>> response) {

    }

    @Override
    public void onFinish() {

    }
}
