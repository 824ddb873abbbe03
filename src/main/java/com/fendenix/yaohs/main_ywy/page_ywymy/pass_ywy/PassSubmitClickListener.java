/*
 * Handles the submit tap on the password-change screen. It reads the old, new and confirm fields
 * from the activity, checks them in that order, and posts the old password and the confirmation to
 * the password-update endpoint. The first failed check shows one hint and sends no request. The
 * loading view is shown before the request and hidden in onFinish. A fully successful reply shows
 * a message and opens LoginActivity with argument 1.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.pass_ywy;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import hint.HintUtils;
import toast.ToastUtils;

import java.util.HashMap;

public final class PassSubmitClickListener extends NoDoubleClickListener {
    /**
     * Supplies the three input fields and the loading view, and is kept for use by the
     * asynchronous callbacks.
     */
    public final UpPassActivity activity;

    public PassSubmitClickListener(UpPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        final String oldPassStr = activity.oldPassEdt.getText().toString().trim();
        // The checks are nested, so a later field is read only after the earlier ones pass, and
        // the hint always names the first problem.
        if (0 < oldPassStr.length()){
            final String newPassStr = UiHelpers.trimmedText(activity.newPassEdt);
            if (0 < newPassStr.length()){
                final String confirmPassStr = UiHelpers.trimmedText(activity.confirmPassEdt);
                if (0 < confirmPassStr.length()){
                    // The comparison is an exact, case-sensitive String.equals.
                    if (newPassStr.equals(confirmPassStr)){
                        activity.showLoadingView();
                        final HashMap<String, Object> httpParams = new HashMap<>();
                        httpParams.put("oldPassword", oldPassStr);
                        // The confirmation is sent as the new password; it equals newPassStr,
                        // since the check above passed.
                        httpParams.put("password", confirmPassStr);
                        OKHttp.post(httpParams, "https://shop.example/api/salesman/updatePassword", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
                            @Override
                            public void onFinish() {
                                // Pairs with showLoadingView above so the loading view is
                                // dismissed whatever the outcome.
                                activity.hideLoadingView();
                            }

                            @Override
                            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                                ToastUtils.showMessage("密码修改成功");
                                LoginActivity.launch(activity, 1);
                            }
                            
                            @Override
                            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                                // Shows the server's own message from the reply body.
                                ToastUtils.showMessage(response.body().message);
                            }

                            @Override
                            public void onError(Response<HttpRoot<Object>> response) {
                                ToastUtils.showError(response);
                            }
                        });
                    }else {
                        HintUtils.show("前后两次输入密码不一致");
                    }
                }else {
                    HintUtils.show("请输入确认密码");
                }
            }else {
                HintUtils.show("请输入密码");
            }
        }else {
            HintUtils.show("请输原密码");
        }
    }
}
