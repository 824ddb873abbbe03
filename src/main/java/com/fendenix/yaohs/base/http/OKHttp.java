package com.fendenix.yaohs.base.http;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Map;

import session.UserSession;

/**
 * 网络请求: every call of the app goes through here, on OkGo, with the signed-in user's token in
 * the "token" and "hesytoken" headers (as the web views send it).
 */
public class OKHttp {

    /**
     * Same as get with no query parameters.
     */
    public static <T> void get(String url, Callback<T> callBack) {
        get(null, url, callBack);
    }

    /** GET, the map's entries as query parameters. */
    public static <T> void get(Map<?, ?> params, String url, Callback<T> callBack) {
        Request<T, ?> request = OkGo.<T>get(url);
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                // Null values are dropped; others are sent as String.valueOf, e.g. 2 becomes "2".
                if (e.getValue() != null) {
                    request.params(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        execute(request, callBack);
    }

    /** POST with a JSON body. */
    public static <T> void post(String json, String url, Callback<T> callBack) {
        execute(OkGo.<T>post(url).upJson(json), callBack);
    }

    /** POST of form fields; a File value is sent as a file part. */
    public static <T> void post(Map<?, ?> params, String url, Callback<T> callBack) {
        PostRequest<T> request = OkGo.post(url);
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                // instanceof is false for null, so null values fall to the next check and are
                // skipped.
                if (e.getValue() instanceof File) {
                    request.params(String.valueOf(e.getKey()), (File) e.getValue());
                } else if (e.getValue() != null) {
                    request.params(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        execute(request, callBack);
    }

    /** POST of form fields and files (uploads). */
    public static <T> void post(HttpParams params, String url, Callback<T> callBack) {
        execute(OkGo.<T>post(url).params(params), callBack);
    }

    /** POST of the verification-code request. */
    public static <T> void postSms(Map<?, ?> params, String url, Callback<T> callBack) {
        // Sends exactly what post(Map) sends.
        post(params, url, callBack);
    }

    private static <T> void execute(Request<T, ?> request, Callback<T> callBack) {
        // The token is read when the request goes out, so a request made after sign-out carries
        // none.
        String token = UserSession.getToken();
        // A null or empty token sends no headers rather than empty ones.
        if (!TextUtils.isEmpty(token)) {
            // Both headers always carry the same value.
            request.headers("token", token);
            request.headers("hesytoken", token);
        }
        request.execute(callBack);
    }
}
