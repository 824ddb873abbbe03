/*
 * Handles the asset request for MinNewFragment: on success it saves the returned AssetsBean in
 * UserSession and pushes it into the fragment's asset grid, and when the request ends it sets the
 * fragment's firstLoad flag.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.lzy.okgo.model.Response;

import session.UserSession;

class AssetsCallBack extends StringCallBack<HttpRoot<AssetsBean>> {

    final MinNewFragment fragment;

    public AssetsCallBack(MinNewFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // This runs once the request ends, after success or failure, so firstLoad is set even when
        // no assets arrived.
        fragment.firstLoad = true;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
        UserSession.saveAssets(response.body().content);

        fragment.topView.setZcData(response.body().content);
    }
}
