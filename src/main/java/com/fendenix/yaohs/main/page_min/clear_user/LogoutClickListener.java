/*
 * Handles taps on the cancellation confirm button. It checks that the agreement box is ticked,
 * shows the loading view, and posts an empty form to the account-invalidation endpoint. On success
 * it toasts a confirmation and hands the activity to CommonUtils.logoutAndNavigate. The base class
 * calls onNoDoubleClick, so this listener only implements that method.
 */
package com.fendenix.yaohs.main.page_min.clear_user;

import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

public final class LogoutClickListener extends NoDoubleClickListener {

    public final ClearXUserActivity activity;

    public LogoutClickListener(ClearXUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // With the box unticked, only a toast is shown and no request or loading view is started.
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtils.show("请认真阅注意事项");
            return;
        }
        activity.showLoadingView();
        // The map is empty, so the request carries no form parameters.
        OKHttp.post(new HashMap<>(), "https://shop.example/api/user/login/invalid", new StringCallBack<HttpRoot<Boolean>>(activity) {
            @Override
            public void onError(Response<HttpRoot<Boolean>> response) {
                activity.hideLoadingView();
            }

            @Override
            public void onFinish() {
                // This hides the loading view again after onError or onSuccessPerfect, so it is
                // hidden whichever way the request ends.
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
                activity.hideLoadingView();
                ToastUtils.show("注销成功");
                CommonUtils.logoutAndNavigate(activity);
            }
        });
    }
}
