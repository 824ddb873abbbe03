/*
 * First registration step. sendCode checks the phone number and asks the server to send an SMS
 * code; a countdown starts only once the server accepts. next checks phone, code and password,
 * then asks the server to verify the code; only a verified code opens Register2Activity, which
 * receives all three values and the WeChat data. Each request shows the loading view first and
 * hides it in onFinish, whatever the outcome. onDestroy cancels any running countdown.
 */
package com.fendenix.yaohs.main.page_afront.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.XHttpUrl;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import app.home.HomeClickListener;
import toast.ToastUtils;

/**
 * 注册第一步：手机号、短信验证码和登录密码；验证码通过后进入第二步（门店信息）。
 */
public class Register1Activity extends BaseXActivity {

    public EditText phoneEdt;
    public EditText codeEdt;
    public EditText passwordEdt;
    public ImageView passwordEyeImg;
    public boolean passwordVisible;
    public TextView sendCodeButton;
    public TextView nextButton;
    /**
     * Stays null until the first accepted send; each later accepted send replaces it with a new
     * helper.
     */
    public CountDownHelper countDownTimer;

    /**
     * 微信登录未绑定账号时带来的微信用户信息，注册时一并提交
     */
    public String wxCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_1;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册");
        // Null when the screen is not opened from WeChat login; it is passed on to step two
        // unchanged either way.
        wxCode = getIntent().getStringExtra("wxcode");
    }

    @Override
    public final void initView() {
        super.initView();
        phoneEdt = findViewById(R.id.et_phone);
        codeEdt = findViewById(R.id.et_code);
        passwordEdt = findViewById(R.id.et_psd);
        passwordEyeImg = findViewById(R.id.iv_btn_scan_1);
        sendCodeButton = findViewById(R.id.tv_btn_code);
        nextButton = findViewById(R.id.tv_btn_submit);
    }

    @Override
    public final void initListener() {
        super.initListener();
        passwordEyeImg.setOnClickListener(new HomeClickListener(this, 5));
        sendCodeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sendCode();
            }
        });
        nextButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                next();
            }
        });
    }

    public final void sendCode() {
        String phone = phoneEdt.getText().toString().trim();
        // The only rule is a trimmed length of exactly 11. An empty field gets the "fill in"
        // message and any other length gets the "correct number" message, so "1380013800" (10
        // characters) shows the second one.
        if (phone.length() != 11) {
            ToastUtils.show(TextUtils.isEmpty(phone) ? "请填写手机号码" : "请填写正确的手机号码");
            return;
        }
        showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        OKHttp.postSms(map, XHttpUrl.user_register_sendSms, new StringCallBack<HttpRoot<Object>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                // The countdown starts only after the server reports success, so a rejected send
                // starts no countdown.
                countDownTimer = new CountDownHelper(Register1Activity.this, 2);
                countDownTimer.start();
                ToastUtils.show("发送成功");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                // The server answered without success; its own message is shown to the user.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    public final void next() {
        final String phone = phoneEdt.getText().toString().trim();
        final String code = codeEdt.getText().toString().trim();
        // The password is trimmed, so leading and trailing spaces do not count toward the
        // six-character minimum.
        final String password = passwordEdt.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.show(TextUtils.isEmpty(phone) ? "请填写手机号码" : "请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请填写验证码");
            return;
        }
        // Example: "abc12" has length 5, so "密码至少6位" is shown and nothing is sent.
        if (password.length() < 6) {
            ToastUtils.show(TextUtils.isEmpty(password) ? "请填写密码" : "密码至少6位");
            return;
        }
        showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // Only the phone and code are checked here; the password is first sent to the server in
        // step two.
        OKHttp.post(map, XHttpUrl.user_register_verification, new StringCallBack<HttpRoot<Object>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                Intent intent = new Intent(Register1Activity.this, Register2Activity.class);
                intent.putExtra("phone", phone);
                // The code is carried forward because step two sends it again with the
                // registration request.
                intent.putExtra("code", code);
                intent.putExtra("password", password);
                // A null wxCode is stored as a null extra, and step two skips the WeChat fields
                // when it reads an empty value.
                intent.putExtra("wxcode", wxCode);
                startActivity(intent);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Null if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
