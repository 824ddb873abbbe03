/*
 * Handles the background-colour reply for ZoneAllFragment the same way the activity does: every
 * outcome calls ZoneAllFragment.fetchMenus, with the server's colour string when it parses and the
 * default colour otherwise, and only a valid colour also tints the fragment's zoneLayout.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import drawable.DrawableUtils;

class ZoneAllFragmentBannerCallback extends StringCallBack<HttpRoot<String>> {

    final ZoneAllFragment owner;

    public ZoneAllFragmentBannerCallback(ZoneAllFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // The base error handling runs first, and the menus are still requested with the default
        // colour after a failed request.
        super.onError(response);
        ZoneAllFragment.fetchMenus(owner, DrawableUtils.getDefaultColor());
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ZoneAllFragment.fetchMenus(owner, DrawableUtils.getDefaultColor());
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        if (!TextUtils.isEmpty(response.body().content)) {
            // parseColor throws on an unparsable colour string; the default colour is used then.
            int color;
            try {
                color = Color.parseColor(response.body().content);
            } catch (IllegalArgumentException e) {
                ZoneAllFragment.fetchMenus(owner, DrawableUtils.getDefaultColor());
                return;
            }
            // Menus are requested before the background is tinted; the raw string is forwarded so
            // the tabs share the server's colour text.
            ZoneAllFragment.fetchMenus(owner, response.body().content);
            owner.zoneLayout.setBackgroundColor(color);
        } else {
            ZoneAllFragment.fetchMenus(owner, DrawableUtils.getDefaultColor());
        }
    }
}
