/*
 * Handles the benefits-config reply for VipRightActivity, and each outcome first hides the loading
 * view. A success that is not complete shows the server message as a toast. A complete success
 * loads the main equity image and the cover image into the owner's views.
 */
package com.fendenix.yaohs.main.page_min.vip;

import android.content.Context;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class VipRightCallback extends StringCallBack<HttpRoot<WelfConfig>> {

    final VipRightActivity owner;

    public VipRightCallback(VipRightActivity activity,Context context) {
        super(context);
        owner = activity;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<WelfConfig>> body) {
        owner.hideLoadingView();
        ToastUtils.show(body.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<WelfConfig>> body) {
        owner.hideLoadingView();
        HttpRoot<WelfConfig> root = body.body();
        // TextUtils.isEmpty treats both null and "" as empty, so the main image stays untouched in
        // either case.
        if (!TextUtils.isEmpty(root.content.equity)) {
            ImageLoader.loadImage(owner.equityImage, root.content.equity);
            owner.equityCover = root.content.equity_cover;
            if (owner.equityCover != null) {
                ImageLoader.loadImage(owner.okImage, owner.equityCover.image);
            }
        }
        if (root.content.equity_cover != null) {
            owner.equityCover = root.content.equity_cover;
            ImageLoader.loadImage(owner.okImage, owner.equityCover.image);
        }
    }

    @Override
    public void onError(Response<HttpRoot<WelfConfig>> response) {
        owner.hideLoadingView();
    }
}
