/*
 * Lets a user reset the password by phone using two requests. The code button sends an SMS code to
 * the typed number and, on success, hides itself and starts countDownTimer. The submit button
 * checks the fields and posts phone, new password and code, opening LoginActivity on success. Both
 * requests share one lazily created loadingOverlay that every callback hides. A single
 * showPassword flag drives both password fields, so either eye icon toggles both.
 */
package com.fendenix.yaohs.ui.activits;

import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXLoadingOverlay;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;

public class UpdatePsdActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_btn_code)
    TextView tvBtnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.iv_btn_scan_1)
    ImageView ivBtnScan1;
    @BindView(R.id.et_psd_r)
    EditText etPsdR;
    @BindView(R.id.iv_btn_scan_2)
    ImageView ivBtnScan2;
    @BindView(R.id.tv_btn_time)
    TextView tvBtnTime;

    /**
     * Created once in onCreateUI and started only after the code request succeeds.
     */
    public CountdownTimer countDownTimer;

    public boolean showPassword = false;

    /**
     * Built on first use from the activity's content view and then reused by both requests.
     */
    public XXLoadingOverlay loadingOverlay;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        tvTitleCenter.setText("修改密码");

        countDownTimer = new CountdownTimer(17, false);

        // Applies the initial hidden state so the fields and icons match showPassword from the
        // start.
        setPasswordVisible(showPassword);
    }

    /**
     * Switches both password fields between plain and masked input and swaps the eye icons to
     * match. Each field's cursor position is read before setInputType and restored after it, so
     * the caret stays where the user left it, e.g. at 5 in a five-character entry.
     */
    public final void setPasswordVisible(boolean visible) {
        if (visible) {
            int index1 = etPsd.getSelectionEnd();
            int index2 = etPsdR.getSelectionEnd();
            etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPsdR.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivBtnScan1.setImageResource(R.drawable.icon_login_psd_scan);
            ivBtnScan2.setImageResource(R.drawable.icon_login_psd_scan);
            etPsd.setSelection(index1);
            etPsdR.setSelection(index2);
        } else {
            int index1 = etPsd.getSelectionEnd();
            int index2 = etPsdR.getSelectionEnd();
            // TYPE_CLASS_TEXT combined with the password variation masks the characters.
            etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPsdR.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivBtnScan1.setImageResource(R.drawable.icon_login_psd_unscan);
            ivBtnScan2.setImageResource(R.drawable.icon_login_psd_unscan);
            etPsd.setSelection(index1);
            etPsdR.setSelection(index2);
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_code, R.id.iv_btn_scan_1, R.id.iv_btn_scan_2, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_code:
                String phone = UiHelpers.trimmedText(etPhone);
                if (phone.length() <= 0) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                // Created only on the first request and reused afterwards, and it stays shown
                // until a callback hides it.
                if (loadingOverlay == null)
                    loadingOverlay = XXLoadingOverlay.with((ViewGroup) findViewById(android.R.id.content));
                loadingOverlay.show();
                HashMap hashMap = new HashMap();
                // The phone is stored as a one-element list and the whole map is turned into JSON
                // before posting, unlike the submit request, which passes its map directly.
                hashMap.put("phone", Arrays.asList(phone));
                OKHttp.post(JSONTools.toJSON(hashMap), "https://mall.shop.example/api/user/password/modifySendSms", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        loadingOverlay.hide();
                        ToastUtils.show("验证码发送成功,请注意查收");
                        // The code button is hidden so no second code can be requested from it,
                        // and countDownTimer is started with 70000, 800 and a CountdownCallback
                        // for this activity.
                        tvBtnCode.setVisibility(View.GONE);
                        countDownTimer.start(70000L, 800L, new CountdownCallback(UpdatePsdActivity.this, 2));
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        loadingOverlay.hide();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("验证码发送失败,请检查网络是否通畅");
                        loadingOverlay.hide();
                    }
                });
                break;
            case R.id.iv_btn_scan_1:
            case R.id.iv_btn_scan_2:
                // Both icons share this flag, so tapping either one reveals or hides both fields
                // together.
                showPassword = !showPassword;
                setPasswordVisible(showPassword);
                break;
            case R.id.tv_btn_submit:
                // Checks run in a fixed order and stop at the first failure: phone, code,
                // password, confirmation, then equality. Each failure has its own toast and sends
                // no request.
                String phone2 = UiHelpers.trimmedText(etPhone);
                if (phone2.length() <= 0) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                String code = UiHelpers.trimmedText(etCode);
                if (code.length() <= 0) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                String psd1 = UiHelpers.trimmedText(etPsd);
                if (psd1.length() <= 0) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                String psd2 = UiHelpers.trimmedText(etPsdR);
                if (psd2.length() <= 0) {
                    ToastUtils.show("请输入确认密码");
                    return;
                }
                // Compares the two texts read through trimmedText, so "abc" and "abd" stop here
                // while equal entries go on to the request.
                if(!psd1.equals(psd2)) {
                    ToastUtils.show("前后两次输入密码不一致");
                    return;
                }
                if (loadingOverlay == null)
                    loadingOverlay = XXLoadingOverlay.with((ViewGroup) findViewById(android.R.id.content));
                loadingOverlay.show();
                HashMap hashMap2 = new HashMap();
                // Unlike the code request, this map holds plain strings and is passed to
                // OKHttp.post as is.
                hashMap2.put("phone", phone2);
                hashMap2.put("password", psd1);
                hashMap2.put("code", code);
                OKHttp.post(hashMap2, "https://mall.shop.example/api/user/password/modifyVerification", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        loadingOverlay.hide();
                        ToastUtils.show("修改成功");
                        // Opens LoginActivity with 1 after a successful change, and this activity
                        // is not finished here.
                        LoginActivity.launch(UpdatePsdActivity.this, 1);
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        loadingOverlay.hide();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("修改失败,请检查网络是否通畅");
                        loadingOverlay.hide();
                    }
                });
                break;
        }
    }
}
