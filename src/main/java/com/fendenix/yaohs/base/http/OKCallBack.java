package com.fendenix.yaohs.base.http;

import android.content.Context;

import com.fendenix.yaohs.base.http.call.JSONTools;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;

import okhttp3.ResponseBody;

/**
 * Request callback that hands over the parsed body itself: the body is parsed into the type
 * argument of the subclass; onSuccess(body) on an answer, onFailed(error) on a network or parse
 * failure.
 */
public abstract class OKCallBack<T> extends AbsCallback<T> {

    public Context context;

    public OKCallBack(Context context) {
        this.context = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            // With no body, onSuccess(T) receives null.
            return null;
        }
        Class<?> c = getClass();
        // The loop stops at the class that extends OKCallBack directly, whose generic superclass
        // holds T. That class must name T itself, as in new OKCallBack<Foo>(ctx) {...}. Otherwise
        // the cast below throws.
        while (c.getSuperclass() != OKCallBack.class) {
            c = c.getSuperclass();
        }
        // body.string() reads the whole body once.
        return JSONTools.fromJson(body.string(), ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    @Override
    public void onError(Response<T> response) {
        onFailed(response.getException());
    }

    public abstract void onSuccess(T body);

    public abstract void onFailed(Throwable throwable);
}
