/*
 * Decides whether HomeFragment's dfcView ad slot is shown. On success, only the first HomeBanner
 * of the paged list is checked, and the view is filled from it when it has an image. Otherwise,
 * and on any error, the view is hidden.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.lzy.okgo.model.Response;

// 底部图；广告位
class HomeBannerCallBack extends StringCallBack<HttpRoot<XPageList<HomeBanner>>>{

    /**
     * The fragment must already hold dfcView, since every branch uses it without a null check.
     */
    final HomeFragment owner;

    public HomeBannerCallBack(HomeFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        // The view is shown only when the first banner has a non-empty image; an empty list or a
        // blank img hides it.
        if (!ListUtils.isEmpty(response.body().content.list) && !TextUtils.isEmpty(response.body().content.list.get(0).img)) {
            owner.dfcView.setVisibility(View.VISIBLE);
            // The whole HomeBanner entry is passed, not just its img, so the view gets the entry's
            // other fields too.
            owner.dfcView.setImg(response.body().content.list.get(0));
        } else {
            owner.dfcView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        //直接隐藏
        owner.dfcView.setVisibility(View.GONE);
    }
}
