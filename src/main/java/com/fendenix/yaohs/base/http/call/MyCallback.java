package com.fendenix.yaohs.base.http.call;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

/**
 * Request callback for an answer read without a bean: on code 200, onSuccess gets the content as
 * parsed JSON (a String, a number, a Map for an object, a List for an array, or null).
 */
public abstract class MyCallback extends AbsCallback<HttpRoot<Object>> {

    public Context context;

    public MyCallback(Context context) {
        this.context = context;
    }

    @Override
    public HttpRoot<Object> convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // Parsed as raw HttpRoot, so content holds fastjson's own values: JSONObject for an
        // object, JSONArray for an array.
        return body == null ? null : JSONTools.fromJson(body.string(), HttpRoot.class);
    }

    @Override
    public void onSuccess(Response<HttpRoot<Object>> response) {
        // With no body or a code other than 200, nothing is called: this class has no failure
        // hook.
        if (response.body() != null && response.body().code == 200) {
            onSuccess(response.body().content);
        }
    }

    public abstract void onSuccess(Object content);
}
