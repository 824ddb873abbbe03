// Stand-in for the OkGo library (com.lzy.okgo): turns a raw okhttp3 response into the callback's type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
