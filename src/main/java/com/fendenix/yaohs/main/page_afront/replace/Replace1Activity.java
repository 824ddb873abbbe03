/*
 * First step of changing the bound phone: on load it fetches the currently bound number and shows
 * it masked, and it closes the screen if the request fails or returns no number. Its views and the
 * fetched mobile are public fields that Replace1ClickListener reads, so initView has to run before
 * initListener. The listener also stores the resend countdown here.
 */
package com.fendenix.yaohs.main.page_afront.replace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.tools.CommonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

public class Replace1Activity extends BaseXActivity {

    public EditText codeInput;
    public TextView phoneText;
    public TextView sendCodeButton;
    public TextView okButton;

    /**
     * Filled only by a successful lookup in initData and null until then; both send-code and
     * verify use it as the mobile parameter.
     */
    public String mobile;

    public static final int placeholderCode = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换绑手机");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_replace_1;
    }

    @Override
    public final void initData() {
        super.initData();
        // Hidden again in the callback's onFinish.
        showLoadingView();
        OKHttp.get("https://api.store.example/api/user/accountSecurity/findMobile",
                new StringCallBack<HttpRoot<HashMap<String, String>>>(this) {
                    @Override
                    public void onError(Response<HttpRoot<HashMap<String, String>>> response) {
                        super.onError(response);
                        // Without a bound number this screen cannot continue, so an error closes
                        // it after the base callback's own error handling.
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        hideLoadingView();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<HashMap<String, String>>> response) {
                        // A null content map and an empty or missing mobile are treated alike: a
                        // toast, then the screen closes.
                        if (response.body().content == null || TextUtils.isEmpty(response.body().content.get("mobile"))) {
                            ToastUtils.show("获取手机号失败");
                            finish();
                        } else {
                            mobile = response.body().content.get("mobile");
                            // Only the display goes through maskPhone; the unmasked number stays
                            // in mobile for the later requests.
                            phoneText.setText("已绑定的手机号: " + CommonUtils.maskPhone(mobile));
                        }
                    }
                });
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new Replace1ClickListener(this, 0));
        sendCodeButton.setOnClickListener(new Replace1ClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        okButton = findViewById(R.id.rep1_ok);
        phoneText = findViewById(R.id.re1_phone);
        sendCodeButton = findViewById(R.id.re1_fscode);
        codeInput = findViewById(R.id.re1_code);
        CommonUtils.bindInputClearing(codeInput);
    }

    /**
     * Set by Replace1ClickListener after a code is sent successfully; null until then.
     */
    public CountDownHelper countDownTimer;
}
