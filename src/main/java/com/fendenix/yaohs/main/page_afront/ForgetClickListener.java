/*
 * Handles taps on the password-reset screen, reading its input fields directly from the
 * ForgetActivity it holds. Any mode other than 0 checks the phone number and requests a
 * verification SMS, while mode 0 checks the whole form and submits the reset. Both paths hide the
 * keyboard first and stop at the first failing check with a toast. Only then do they show the
 * activity's loading view and hand the request to OKHttp, with a callback that receives the same
 * activity twice.
 */
package com.fendenix.yaohs.main.page_afront;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import keyboard.KeyboardUtils;

import java.util.HashMap;

import toast.ToastUtils;

public final class ForgetClickListener extends NoDoubleClickListener {

    /**
     * Chooses the branch in onNoDoubleClick: 0 submits the reset, and every other value, for
     * example 1, sends the SMS code.
     */
    public final int mode;
    public final ForgetActivity activity;

    public ForgetClickListener(ForgetActivity activity,int mode){
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Runs through NoDoubleClickListener's hook rather than onClick. The default label is written
     * first, but it only catches modes other than 0.
     */
    @Override
    public final void onNoDoubleClick(View view) {
        switch (mode){
            default:
                KeyboardUtils.hideKeyboard(activity);
                if (TextUtils.isEmpty(activity.phoneInput.getText().toString().trim())) {
                    ToastUtils.show("请填写手机号码");
                    return;
                }
                // Length is measured on the untrimmed text, so eleven digits plus a trailing space
                // give 12 and are rejected, even though the emptiness check above trimmed the
                // value.
                if (activity.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                    return;
                }
                activity.showLoadingView();
                HashMap<String,Object> map = new HashMap<>();
                map.put("mobile", activity.phoneInput.getText().toString().trim());
                map.put("type", 2);
                OKHttp.postSms(map, "https://shop.example/api/user/common/sendSms", new ForgetSmsCodeCallback(activity, activity));
                break;
            case 0:
                KeyboardUtils.hideKeyboard(activity);
                if (TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
                    ToastUtils.show("请填登录名");
                    return;
                }
                if (TextUtils.isEmpty(activity.phoneInput.getText().toString().trim())) {
                    ToastUtils.show("请填写手机号码");
                    return;
                }
                if (activity.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(activity.codeInput.getText().toString().trim())) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(activity.passInput.getText().toString().trim())) {
                    ToastUtils.show("请填新密码");
                    return;
                }
                if (TextUtils.isEmpty(activity.confirmPassInput.getText().toString().trim())) {
                    ToastUtils.show("请填再次填写密码");
                    return;
                }
                // Compares the trimmed new password with the trimmed confirmation. Only the
                // password is sent, and the confirmation never leaves the screen.
                if (!android.support.v4.media.session.UiHelpers.trimmedText(activity.passInput).equals(activity.confirmPassInput.getText().toString().trim())) {
                    ToastUtils.show("密码不一致");
                    return;
                }
                // This point is reached only when every check has passed, so a rejected form never
                // leaves the loading view showing.
                activity.showLoadingView();
                HashMap<String,Object> maps = new HashMap<>();
                maps.put("username", activity.nameInput.getText().toString().trim());
                maps.put("mobile", activity.phoneInput.getText().toString().trim());
                maps.put("code", activity.codeInput.getText().toString().trim());
                maps.put("password", activity.passInput.getText().toString().trim());

                OKHttp.post(maps, "https://shop.example/api/user/accountSecurity/verifyResetPassword", new ResetPasswordCallback(activity, activity));
                break;
        }
    }
}
