/*
 * Debounced click handler for Replace1Activity that chooses its job by action. Action 0 checks
 * that a code was typed and posts it with the bound mobile for verification. On a 200 reply it
 * opens Replace2Activity with the phone as an extra and closes this screen. Any other action asks
 * the server to text a code to the bound mobile, and on success starts a countdown stored on the
 * activity. Both paths show the loading view and hide it in onFinish.
 */
package com.fendenix.yaohs.main.page_afront.replace;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

public final class Replace1ClickListener extends NoDoubleClickListener {
    public final int action;
    public final Replace1Activity activity;

    public Replace1ClickListener(Replace1Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        Replace1Activity activity = this.activity;
        switch (action) {
            case 0:
                // 验证验证码
                if (TextUtils.isEmpty(activity.codeInput.getText().toString().trim())) {
                    ToastUtils.show("请填写验证码");
                } else {
                    activity.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", activity.mobile);
                    map.put("code", activity.codeInput.getText().toString().trim());
                    // Matches the type value sent by the send-code branch below.
                    map.put("type", 3);
                    OKHttp.post(map, "https://api.store.example/api/user/common/verifySms",
                            new StringCallBack<HttpRoot<Object>>(activity) {
                                @Override
                                public void onFinish() {
                                    activity.hideLoadingView();
                                }

                                @Override
                                public void onSuccess(Response<HttpRoot<Object>> response) {
                                    // Success is judged by the body's code field alone; any other
                                    // code shows the server message and keeps the user here to
                                    // retry.
                                    if (response.body().code == 200) {
                                        final String phone = activity.mobile;
                                        int requestCode = Replace2Activity.placeholderCode;
                                        Intent intent = new Intent(activity, Replace2Activity.class);
                                        intent.putExtra("phone", phone);
                                        activity.startActivity(intent);
                                        // Finishing removes this step from the back stack, so
                                        // pressing back in Replace2Activity does not return to it.
                                        activity.finish();
                                    } else {
                                        ToastUtils.show(response.body().message);
                                    }
                                }
                            });
                }
                break;
            default:
                // 验证码
                int requestCode = Replace1Activity.placeholderCode;
                activity.showLoadingView();
                HashMap<String, Object> map = new HashMap<>();
                // Taken from the lookup in Replace1Activity.initData; it is null if that request
                // has not yet succeeded.
                map.put("mobile", activity.mobile);
                map.put("type", 3);
                OKHttp.postSms(map, "https://api.store.example/api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<Object>> response) {
                        // A send that does not reach onSuccessPerfect only shows the server
                        // message and starts no countdown.
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onFinish() {
                        activity.hideLoadingView();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        // 倒计时
                        activity.countDownTimer = new CountDownHelper(activity, 3);
                        activity.countDownTimer.start();
                        ToastUtils.show("发送成功");
                    }
                });
                break;
        }
    }
}
