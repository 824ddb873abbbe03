/*
 * Handles the login screen's buttons, chosen by index: 0 requests an SMS code, 1 logs in by
 * password or by code depending on the activity's tabIndex, 2 and 3 open the forgot-password and
 * register screens, and any other index starts a WeChat authorization. Input is read from the
 * activity's fields and checked in order, with a toast and an early stop on the first failure,
 * then posted through OKHttp with a callback that gets the activity. The agreement checkbox must
 * be ticked for both login modes and for WeChat, but not for sending the code.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Intent;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

// 登录逻辑
public final class LoginButtonClickListener extends NoDoubleClickListener {
    public final int index;
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

 
    @Override
    public void onNoDoubleClick(View v) {
        switch(this.index){
            case 0:  //发送验证码的OnClickListener变量获取按钮的点击事件
                // The number is checked for emptiness and then for exactly 11 characters; the
                // length counts the raw text, while the trimmed text is what gets posted.
                if (TextUtils.isEmpty(activity.accountInput.getText())) {
                    ToastUtils.show("请填写手机号码");
                    return;
                }
                if (activity.accountInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                    return;
                }
                activity.showLoadingView();
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("mobile", activity.accountInput.getText().toString().trim());
                hashMap2.put("type", 4);
                OKHttp.postSms(hashMap2, "https://mall.example/api/user/common/sendSms", new LoginSmsCodeCallback(activity, activity));
                break;
            case 1:    //判断当前是账号登录还是验证码登录
                KeyboardUtils.hideKeyboard(activity);
                String charSequence = UiHelpers.trimmedText(activity.accountInput);
                String charSequence2 = UiHelpers.trimmedText(activity.passInput);
                // tabIndex 0 and 1 are tested by two separate ifs, so any other value sends
                // nothing.
                if (activity.tabIndex == 0) {
                    //账号登录   判断账号
                    if (TextUtils.isEmpty(charSequence)) {
                        ToastUtils.show("请输入账户");
                        return;
                    }
                    if (TextUtils.isEmpty(charSequence2)) {
                        ToastUtils.show("请输入密码");
                        return;
                    }
                    if (!activity.checkBox.isChecked()) {
                        ToastUtils.show("请认真阅读用户协议");
                        return;
                    }
                    // Spaces inside the values are removed only after the checks, so "138 0000" is
                    // sent as "1380000"; the stripped account and password also go to
                    // PasswordLoginCallback.
                    charSequence = charSequence.replaceAll(" ", "");
                    charSequence2 = charSequence2.replaceAll(" ", "");
                    activity.showLoadingView();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("username", charSequence);
                    hashMap.put("password", charSequence2);
                    //调用OkHttp类中的登陆方法（登陆接口）
                    OKHttp.post(hashMap, "https://mall.example/api/user/login/userLogin", new PasswordLoginCallback(activity, activity, charSequence, charSequence2));
                }
		// Unlike the password branch, this one is an else-if chain, so only the first failing
		// check shows a toast and control then reaches break.
		if (activity.tabIndex == 1) {
                    //验证码登录
                    if (TextUtils.isEmpty(charSequence)) {
                        ToastUtils.show("请输入手机号码");
                    } else if (TextUtils.isEmpty(charSequence2)) {
                        ToastUtils.show("请输入验证码");
                    } else if (!activity.checkBox.isChecked()) {
                        ToastUtils.show("请认真阅读用户协议");
                    } else {
                        String replaceAll = charSequence.replaceAll(" ", "");
                        String replaceAll2 = charSequence2.replaceAll(" ", "");
                        activity.showLoadingView();
                        HashMap<String, Object> hashMap3 = new HashMap<>();
                        hashMap3.put("mobile", replaceAll);
                        hashMap3.put("code", replaceAll2);
                        OKHttp.post(hashMap3, "https://mall.example/api/user/login/codeLogin", new CodeLoginCallback(activity, activity));
                    }
                }
                break;
            case 2:  //忘记密码页面
                activity.startActivity(new Intent(activity, ForgetActivity.class));
                break;
            case 3:  //注册新用户
                activity.startActivity(new Intent(activity, Register1Activity.class));
                break;
            // Every index other than 0–3 lands here, negative ones included.
            default:  //微信登录方法
                KeyboardUtils.hideKeyboard(activity);
                if (!activity.checkBox.isChecked()) {
                    ToastUtils.show("请认真阅读用户协议");
                    return;
                }
                // Creates the SDK API with the app id and sends an auth request with scope
                // snsapi_userinfo and state wechat_login; sendReq only sends it, and no login
                // result comes back to this method.
                IWXAPI Wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                Wxapi.sendReq(req);
                break;
        }
	}
  
}
