package com.fendenix.yaohs.base.http.call;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Request callback: the body is parsed into the type argument of the subclass, e.g.
 * {@code new StringCallBack<HttpRoot<List<Goods>>>(context) {...}}. A body with code 200 goes to
 * onSuccessPerfect, any other code to onSuccessOther; a network or parse failure goes to onError.
 * onFinish runs last in every case.
 */
public abstract class StringCallBack<T> extends AbsCallback<T> {

    public Context context;

    public StringCallBack(Context context) {
        this.context = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return JSONTools.fromJson(body.string(), getBodyType());
    }

    /**
     * The type argument given to StringCallBack by the subclass chain of this callback.
     */
    private Type getBodyType() {
        Class<?> c = getClass();
        // Stops at the class that extends StringCallBack directly. Since StringCallBack is
        // abstract, that class is always found.
        while (c != null && c.getSuperclass() != StringCallBack.class) {
            c = c.getSuperclass();
        }
        // When the direct subclass gives no type argument, the body is read as a raw HttpRoot.
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return HttpRoot.class;
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        // A missing body is sent through onError with an exception set, so callers handle it like
        // a failure.
        if (body == null) {
            response.setException(new IllegalStateException("empty response body"));
            onError(response);
        } else if (body instanceof HttpRoot && ((HttpRoot) body).code == 200) {
            onSuccessPerfect(response);
        } else {
            onSuccessOther(response);
        }
    }

    /**
     * Empty by default; subclasses override the outcomes they care about.
     */
    public void onSuccessPerfect(Response<T> response) {
    }

    public void onSuccessOther(Response<T> response) {
    }
}
