/*
 * Finishes the login-bind flow of LoginBindActivity. On full success it parses the content string
 * as a JSON map, saves its token through UserSession and starts MainActivity. On error it toasts
 * the exception message. onFinish hides the activity's loading view whatever the outcome, so no
 * other branch does that itself.
 */
package com.fendenix.yaohs.main.page_min.bind_wx;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.Map;

import session.UserSession;

import toast.ToastUtils;

/**
 * Request callback for the login-bind screen; on success it stores the returned token and opens
 * the main screen.
 */
class BindTokenCallback extends StringCallBack<HttpRoot<String>> {
    /**
     * The activity used as the context for starting MainActivity and whose loading view onFinish
     * hides.
     */
    final LoginBindActivity owner;
    
    public BindTokenCallback(final LoginBindActivity owner, final Context context) {
        super(context);
        this.owner = owner;
    }
    
    @Override
    public void onError(final Response<HttpRoot<String>> response) {
        // Shows the exception message; a response without an exception would fail here.
        ToastUtils.showToast(response.getException().getMessage());
    }
    
    @Override
    public void onFinish() {
        // Runs after both success and error, so the loading view is always hidden.
        this.owner.hideLoadingView();
    }
    
    @Override
    public void onSuccessPerfect(final Response<HttpRoot<String>> response) {
        // The content must be a JSON object of strings; a missing token key gives null, which is
        // saved as is.
        final String s = (String) ((Map) JSONTools.fromJson(response.body().content, new TypeToken<Map<String, String>>() {
        }.getType())).get("token");
        UserSession.saveToken(s);
        // The main screen opens only after the token is saved, at tab 0.
        MainActivity.start(this.owner, 0);
    }
}
