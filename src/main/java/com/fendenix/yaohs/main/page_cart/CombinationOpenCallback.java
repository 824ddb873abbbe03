/*
 * Sends a request whose reply needs no handling here: both overridden hooks are empty, and any
 * other outcome falls to StringCallBack's own handling.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

/**
 * Callback that ignores both success and error responses.
 */
class CombinationOpenCallback extends StringCallBack<HttpRoot<String>> {
    public CombinationOpenCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {

    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {

    }
}
