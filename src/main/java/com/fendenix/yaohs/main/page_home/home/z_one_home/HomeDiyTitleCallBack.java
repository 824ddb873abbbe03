/*
 * Feeds the home page's recommendation title list to the fragment's recoView on success. Errors
 * and onFinish are empty, so a failed request leaves whatever recoView last showed.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeDiyTitleCallBack extends StringCallBack<HttpRoot<List<HomeDiyTitle>>> {
    /**
     * The home tab fragment whose recoView receives the list; it is held for the lifetime of this
     * callback.
     */
    final XNewHomeFragment fragment;

    public HomeDiyTitleCallBack(XNewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeDiyTitle>>> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
        // The list goes to the view as received, null included.
        fragment.recoView.setData(response.body().content);
    }
}
