/*
 * Handles the banner request for HomeContentFragment by showing or hiding its dfcView. On error
 * the view is hidden. On success it is shown only when the page list has at least one banner and
 * the first banner's image is not empty; that first banner is then handed to the view.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.lzy.okgo.model.Response;

class HomeBannerCallBack extends StringCallBack<HttpRoot<XPageList<HomeBanner>>> {

    public HomeBannerCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onError(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        owner.dfcView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        // Only the first banner is checked, so a list whose first entry has no image stays hidden
        // even when later entries have one.
        if (ListUtils.isEmpty(response.body().content.list) ||
                TextUtils.isEmpty(response.body().content.list.get(0).img))
            owner.dfcView.setVisibility(View.GONE);
        else {
            owner.dfcView.setVisibility(View.VISIBLE);
            owner.dfcView.setImg(response.body().content.list.get(0));
        }
    }
}
