/*
 * Shows or hides the home page's dfcView from a banner list reply. Only the first banner is used,
 * and it is shown only when it has a non-empty image. Errors hide the view.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.lzy.okgo.model.Response;

/**
 * Shows the banner view only when the first entry has an image.
 */
class HomeBannerCallBack extends StringCallBack<HttpRoot<XPageList<HomeBanner>>> {
    final XNewHomeFragment fragment;

    public HomeBannerCallBack(XNewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        // Because of the short-circuit, get(0) runs only when the list is not reported empty, and
        // the view is revealed only if that first image is non-empty.
        if (!ListUtils.isEmpty(response.body().content.list) && !TextUtils.isEmpty(response.body().content.list.get(0).img)) {
            fragment.dfcView.setVisibility(View.VISIBLE);
            fragment.dfcView.setImg(response.body().content.list.get(0));
        } else {
            // An empty list or an empty first image hides the view, just as an error does.
            fragment.dfcView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        fragment.dfcView.setVisibility(View.GONE);
    }
}
