/*
 * Links a WeChat sign-in to an existing account by username and password. It expects the launching
 * intent to carry a JSON string under "wxcode" and closes right away without one. On login the
 * string is parsed, and its openid, nickname, profile picture and unionid are sent with the
 * credentials to the bind endpoint, with WxBindCallback handling the reply. The register button
 * instead forwards the same unparsed string to Register1Activity. The other buttons open the reset
 * screen or close this one.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import keyboard.KeyboardUtils;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginBindActivity extends BaseXActivity {

    public static final int INITIAL_TYPE = 0;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_psd)
    EditText etPsd;
    /**
     * Created lazily on the first login attempt that passes the input checks and reused
     * afterwards, so it is null before then.
     */
    public XXLoadingPop loadingPop;

    public String wxCode; //微信用户信息


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_bind;
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {

        super.initCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(null != intent) {
            wxCode = intent.getStringExtra("wxcode");
        }
        // A null intent or a missing extra leaves wxCode null, and both cases land here. The
        // screen closes because login and register both depend on this payload.
        if(TextUtils.isEmpty(wxCode)) {
            finish();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        // Reassigns the same fields that ButterKnife.bind filled, using the same ids.
        etAccount= findViewById(R.id.et_account);
        etPsd = findViewById(R.id.et_psd);
    }


    @OnClick({R.id.tv_btn_login, R.id.tv_btn_forgetpsd, R.id.tv_btn_register, R.id.iv_btn_close})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.tv_btn_forgetpsd:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.iv_btn_close:
                finish();
                break;
            case R.id.tv_btn_login:
                String u = android.support.v4.media.session.UiHelpers.trimmedText(etAccount);
                // A length below 1 rejects empty input before the keyboard is hidden or any
                // request is built.
                if(u.length()<1) {
                    ToastUtils.show("请输入账号");
                    return;
                }
                String p = android.support.v4.media.session.UiHelpers.trimmedText(etPsd);
                if(p.length()<1) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                KeyboardUtils.hideKeyboard(this);

                if(null == loadingPop) {
                    loadingPop = new XXLoadingPop(this);
                }

                Map<String, Object> openData = null;
                // The cast sits inside the try. A payload that fails to parse, or parses to
                // something other than a map, is swallowed by the catch and leaves openData null.
                try {
                    if(!TextUtils.isEmpty(wxCode))
                        openData = (Map<String, Object>) JSON.parse(wxCode);
                }
                catch (Exception ioe) {}

                // An unusable payload is treated as fatal: the user is told, and the screen closes
                // instead of sending a bind without WeChat identity fields.
                if(null == openData) {
                    ToastUtils.show("系统错误");
                    finish();
                    return;
                }
                loadingPop.show();
                HashMap<String, Object> params = new HashMap<>();
                params.put("username", u);
                params.put("password", p);
                // Keys missing from the payload are still put into params, with null values.
                params.put("openid", openData.get("openid"));
                params.put("nickname", openData.get("nickname"));
                params.put("profilePicture", openData.get("profilePicture"));
                params.put("unionid", openData.get("unionid"));
                params.put("channel", 1);
                // The callback receives the application instance as its second argument, whereas
                // the reset screen's callbacks receive the activity twice.
                OKHttp.post(params, "https://shop.example/api/user/login/wxBind", new WxBindCallback(this, MyApp.instance));

                break;
            case R.id.tv_btn_register:
                // Passes the raw payload on and then finishes this screen, so leaving registration
                // does not return here.
                String ul = wxCode;
                Intent rgc = new Intent(this, Register1Activity.class);
                rgc.putExtra("wxcode", ul);
                startActivity(rgc);
                finish();
                break;
        }
    }


}
