/*
 * Lets the user change the bound phone number in two steps. The first request loads the current
 * number into boundPhone and chooses the visible unit. When a number is bound, unit 1 asks for an
 * SMS code for it, and a successful check switches to unit 2. With no number, unit 2 shows
 * directly. Unit 2 takes a new number and its code, posts the change, then opens MainActivity and
 * finishes. Every button request shares one lazily made loadingPop, and each unit has its own
 * lazily made countdown timer started after a code is sent.
 */
package com.fendenix.yaohs.ui.activits;

import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 换绑手机号
 */
public class BindPhoneActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.tv_phone_info)
    TextView tvPhoneInfo;
    @BindView(R.id.et_code_1)
    EditText etCode1;
    @BindView(R.id.ll_unit_1)
    LinearLayout llUnit1;

    @BindView(R.id.et_phone_2)
    EditText etPhone2;
    @BindView(R.id.et_code_2)
    EditText etCode2;
    @BindView(R.id.ll_unit_2)
    LinearLayout llUnit2;

    @BindView(R.id.tv_btn_code_1)
    TextView tvBtnCode1;
    @BindView(R.id.tv_btn_time_1)
    TextView tvBtnTime1;
    @BindView(R.id.tv_btn_code_2)
    TextView tvBtnCode2;
    @BindView(R.id.tv_btn_time_2)
    TextView tvBtnTime2;

    /**
     * Raw number from the first request, stored unmasked and reused in later requests. It stays
     * null until that request succeeds, and may hold the unbound marker text.
     */
    public String boundPhone;

    /**
     * Made on the first button request and reused after that. Every callback dismisses it.
     */
    public XXLoadingPop loadingPop;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        tvTitleCenter.setText("换绑手机号");

        // Retry handling is given this activity and index 2.
        setOnRetryListener(new ActionClickListener(this, 2));
        showLoadingView();

        // Until this returns, the loading view covers the screen. Buttons used earlier see a null
        // boundPhone.
        OKHttp.get("https://shop.example/api/user/password/findMobile", new StringCallBack<HttpRoot<String>>(this) {
            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                // A server-side failure leaves the empty view and shows the server's message.
                showEmptyView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {
                showEmptyView();
                ToastUtils.show("再次购买失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                boundPhone = response.body().content;
                boolean bind = false;
                // A number counts as bound only if it is non-empty and lacks the "未绑定" marker.
                if (!TextUtils.isEmpty(boundPhone) && !boundPhone.contains("未绑定")) {
                    bind = true;
                }
                if (bind) {
                    String phone = boundPhone;
                    if (boundPhone.length() > 8) {
                        // Only numbers longer than 8 characters are masked: "12345678901" keeps
                        // the first 4 and last 4, giving "1234****8901". Shorter values are shown
                        // as they are.
                        phone = boundPhone.substring(0, 4) + "****" + boundPhone.substring(boundPhone.length() - 4, boundPhone.length());
                    }
                    tvPhoneInfo.setText("已绑定的手机号:" + phone);
                    llUnit1.setVisibility(View.VISIBLE);
                    llUnit2.setVisibility(View.GONE);
                } else {
                    llUnit1.setVisibility(View.GONE);
                    llUnit2.setVisibility(View.VISIBLE);
                }
                // The loading view is hidden only on this path. The other callbacks switch to the
                // empty view.
                hideLoadingView();
            }
        });
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_btn_code_1, R.id.tv_btn_code_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_1: {
                // Checks the SMS code for the number already bound. It sends boundPhone and the
                // code as a map of parameters.
                String code = UiHelpers.trimmedText(etCode1);
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    break;
                }
                if (loadingPop == null) {
                    loadingPop = new XXLoadingPop(this);
                }
                loadingPop.show();
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", boundPhone);
                params.put("code", code);
                OKHttp.post(params, "https://shop.example/api/user/password/mobileVerification", new StringCallBack<HttpRoot<String>>(this) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("验证失败,请检查网络是否通畅");
                        loadingPop.dismiss();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        // A passed check swaps unit 1 for unit 2.
                        llUnit1.setVisibility(View.GONE);
                        llUnit2.setVisibility(View.VISIBLE);
                    }
                });
                break;
            }
            case R.id.tv_btn_2: {
                String phone = UiHelpers.trimmedText(etPhone2);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入新手机号");
                    break;
                }
                // Only length is checked: under 10 characters is rejected, and digits are not
                // verified.
                if (phone.length() < 10) {
                    ToastUtils.show("请输入正确新手机号");
                    break;
                }
                String code = UiHelpers.trimmedText(etCode2);
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    break;
                }
                if (loadingPop == null) {
                    loadingPop = new XXLoadingPop(this);
                }
                loadingPop.show();
                HashMap<String, String> params = new HashMap<>();
                // With no bound number, the unbound marker text is sent as the old number.
                params.put("oldPhone", TextUtils.isEmpty(boundPhone) ? "未绑定" : boundPhone);
                params.put("newPhone", phone);
                params.put("code", code);
                OKHttp.post(params, "https://shop.example/api/user/password/mobileChange", new StringCallBack<HttpRoot<String>>(this) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("验证失败,请检查网络是否通畅");
                        loadingPop.dismiss();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show("绑定成功");
                        // After MainActivity is started with 3, this screen is finished.
                        MainActivity.start(BindPhoneActivity.this, 3);
                        finish();
                    }
                });
                break;
            }
            case R.id.tv_btn_code_1: {
                if (loadingPop == null) {
                    loadingPop = new XXLoadingPop(this);
                }
                loadingPop.show();
                HashMap<String, Object> params = new HashMap<>();
                // SMS requests differ from the other posts. The phone goes in as a one-element
                // list, and the map is turned into a JSON string by JSONTools before posting.
                params.put("phone", Arrays.asList(new String[]{boundPhone}));
                String jsonString = JSONTools.toJSON(params);
                OKHttp.post(jsonString, "https://shop.example/api/user/password/mobileSendSms", new StringCallBack<HttpRoot<String>>(this) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("验证码获取失败,请检查网络是否通畅");
                        loadingPop.dismiss();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show("验证码发送成功,请注意查收");
                        // The send button stays hidden while the countdown runs.
                        tvBtnCode1.setVisibility(View.GONE);
                        if (codeTimer1 == null) {
                            // Made once and reused on later sends. The two constructor arguments
                            // are passed as given.
                            codeTimer1 = new CountdownTimer(17, false);
                        }
                        // The first argument comes to 70000 and the second is 800. Index 0 tells
                        // the callback which unit it belongs to.
                        codeTimer1.start(70 * 1000L, 800L, new CountdownCallback(BindPhoneActivity.this, 0));
                    }
                });
                break;
            }
            case R.id.tv_btn_code_2: {
                // The new number gets the same checks as in tv_btn_2, but no code is needed to
                // request one.
                String phone = UiHelpers.trimmedText(etPhone2);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入新手机号");
                    break;
                }
                if (phone.length() < 10) {
                    ToastUtils.show("请输入正确新手机号");
                    break;
                }
                if (loadingPop == null) {
                    loadingPop = new XXLoadingPop(this);
                }
                loadingPop.show();
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", Arrays.asList(new String[]{phone}));
                String jsonString = JSONTools.toJSON(params);
                OKHttp.post(jsonString, "https://shop.example/api/user/password/mobileSendSms", new StringCallBack<HttpRoot<String>>(this) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("验证码获取失败,请检查网络是否通畅");
                        loadingPop.dismiss();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        loadingPop.dismiss();
                        ToastUtils.show("验证码发送成功,请注意查收");
                        tvBtnCode2.setVisibility(View.GONE);
                        if (codeTimer2 == null) {
                            codeTimer2 = new CountdownTimer(17, false);
                        }
                        // Index 1 marks this countdown as belonging to unit 2.
                        codeTimer2.start(70 * 1000L, 800L, new CountdownCallback(BindPhoneActivity.this, 1));
                    }
                });
                break;
            }
        }

    }

    /**
     * Both stay null until the first successful code send for their unit.
     */
    public CountdownTimer codeTimer1;
    public CountdownTimer codeTimer2;

}
