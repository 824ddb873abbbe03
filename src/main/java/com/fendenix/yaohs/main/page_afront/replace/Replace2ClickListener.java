/*
 * Debounced click handler for Replace2Activity. Action 0 sends a code to the new number typed into
 * phoneText and, on success, starts a countdown kept on the activity. Any other action checks that
 * the number and the code are both filled, then sends them with the logged-in username through
 * OKHttp.get. A 200 reply opens LoginActivity with argument 1, any other code shows the server
 * message, and a failed request closes the screen. Each request hides the loading view in
 * onFinish.
 */
package com.fendenix.yaohs.main.page_afront.replace;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import session.UserSession;
import toast.ToastUtils;

public final class Replace2ClickListener extends NoDoubleClickListener {
    public final int action;
    public final Replace2Activity activity;

    public Replace2ClickListener(Replace2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        Replace2Activity activity = this.activity;
        switch (action) {
            case 0:
                // 验证码
                if (TextUtils.isEmpty(activity.phoneText.getText().toString().trim())) {
                    ToastUtils.show("请输入新手机号");
                } else {
                    activity.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", activity.phoneText.getText().toString().trim());
                    map.put("type", 3);
                    OKHttp.postSms(map, "https://api.store.example/api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onSuccessOther(Response<HttpRoot<Object>> response) {
                            ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                            // 倒计时
                            activity.countDownTimer = new CountDownHelper(activity, 4);
                            activity.countDownTimer.start();
                            ToastUtils.show("发送成功");
                        }
                    });
                }
                break;
            default:
                // 确定 - 换绑手机
                if (TextUtils.isEmpty(activity.phoneText.getText().toString().trim())) {
                    ToastUtils.show("请输入新手机号");
                } else if (TextUtils.isEmpty(activity.codeInput.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                } else {
                    activity.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", activity.phoneText.getText().toString().trim());
                    // Requires a current UserSession whose user_info is set.
                    map.put("username", UserSession.current().user_info.username);
                    map.put("code", activity.codeInput.getText().toString().trim());
                    // Unlike the send-code request, this one goes through OKHttp.get with the map
                    // instead of a post.
                    OKHttp.get(map, "https://api.store.example/api/user/accountSecurity/mobileChange",
                            new StringCallBack<HttpRoot<HashMap<String, String>>>(activity) {
                                @Override
                                public void onError(Response<HttpRoot<HashMap<String, String>>> response) {
                                    super.onError(response);
                                    // A failed request closes this screen after the base error
                                    // handling; Replace1Activity was already finished, so the user
                                    // does not land back on it.
                                    activity.finish();
                                }

                                @Override
                                public void onFinish() {
                                    activity.hideLoadingView();
                                }

                                @Override
                                public void onSuccess(Response<HttpRoot<HashMap<String, String>>> response) {
                                    // As in the first step, only the body's code field decides
                                    // success.
                                    if (response.body().code == 200) {
                                        // 换绑成功
                                        LoginActivity.launch(activity, 1);
                                    } else {
                                        ToastUtils.show(response.body().message);
                                    }
                                }
                            });
                }
                break;
        }
    }
}
