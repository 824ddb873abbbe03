/*
 * Second registration step. It collects the store name, contact, user type from UserSession's
 * level list, area from AddressChoiceDiaLog, and detailed address. submit checks these in a fixed
 * order and shows only the first problem. It then posts them, together with step one's phone, code
 * and password and any WeChat fields parsed from wxCode, as the registration request. On success
 * it saves the returned login data and opens Register3Activity as a fresh task, passing the chosen
 * user type.
 */
package com.fendenix.yaohs.main.page_afront.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.XHttpUrl;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;
import com.fendenix.yaohs.dialog.addess.AddressChoiceDiaLog;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.UserSession;
import toast.ToastUtils;

/**
 * 注册第二步：门店名称、联系人、用户类型和所在地区；提交注册后登录并进入第三步（资质说明）。
 */
public class Register2Activity extends BaseXActivity {

    public EditText shopNameEdt;
    public EditText contactEdt;
    public EditText addressEdt;
    public TextView typeText;
    public TextView infoText;
    public TextView submitButton;

    // 省、市、区 id，-1 为未选择
    public int firstId = -1;
    public int secondId = -1;
    public int thirdId = -1;
    /**
     * submit treats fewer than three entries as "no area chosen", whatever the three id fields
     * hold.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();

    // 用户类型（UserSession 的 level type），0 为未选择
    public int levelType;

    /**
     * Copied from step one's intent; code is sent again here together with the registration
     * fields.
     */
    public String phone, code, password, wxCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_2;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册");
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        password = intent.getStringExtra("password");
        wxCode = intent.getStringExtra("wxcode");
    }

    @Override
    public final void initView() {
        super.initView();
        shopNameEdt = findViewById(R.id.et_name);
        contactEdt = findViewById(R.id.et_contact);
        addressEdt = findViewById(R.id.et_address);
        typeText = findViewById(R.id.tv_type);
        infoText = findViewById(R.id.tv_area);
        submitButton = findViewById(R.id.tv_btn_submit);
    }

    @Override
    public final void initListener() {
        super.initListener();
        typeText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                chooseType();
            }
        });
        infoText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog receives the current province, city and district ids, which are -1
                // before anything is picked.
                BaseXPopup pop = new AddressChoiceDiaLog(Register2Activity.this, 1, new Object[]{firstId, secondId, thirdId});
                pop.setOnViewChangeListener(new Register2ViewChangeListener(Register2Activity.this));
                pop.show();
            }
        });
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    public final void chooseType() {
        final List<UserLevelBean> levels = UserSession.getLevelList();
        String[] names = new String[levels.size()];
        for (int i = 0; i < levels.size(); i++) {
            names[i] = levels.get(i).level_name;
        }
        // which indexes names, and names was built from levels in the same order, so
        // levels.get(which) is the tapped type.
        new AlertDialog.Builder(this).setTitle("用户类型").setItems(names, (dialog, which) -> {
            levelType = levels.get(which).level_type;
            typeText.setText(levels.get(which).level_name);
        }).show();
    }

    public final void submit() {
        String shopName = shopNameEdt.getText().toString().trim();
        String contact = contactEdt.getText().toString().trim();
        String address = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show("请填写门店名称");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.show("请填写联系人");
            return;
        }
        // The checks run in the order of the form, so with both name and type missing only
        // "请填写门店名称" appears.
        if (levelType == 0) {
            ToastUtils.show("请选择用户类型");
            return;
        }
        // Only the list size is checked here; the three ids are sent as they are.
        if (selectedIds.size() < 3) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("company_name", shopName);
        map.put("contact_name", contact);
        // user_type sends the level_type value, not the list position.
        map.put("user_type", levelType);
        map.put("province_id", firstId);
        map.put("city_id", secondId);
        map.put("area_id", thirdId);
        map.put("address", address);
        // 由微信登录转来注册时，一并绑定该微信
        if (!TextUtils.isEmpty(wxCode)) {
            // wxCode holds JSON text. If parsing gives null, the four WeChat fields are left out
            // and registration goes ahead without binding; a missing key puts null into the map.
            Map<String, Object> openData = JSONTools.fromJsonMap(wxCode);
            if (openData != null) {
                map.put("openid", openData.get("openid"));
                map.put("unionid", openData.get("unionid"));
                map.put("nickname", openData.get("nickname"));
                map.put("profilePicture", openData.get("profilePicture"));
            }
        }
        OKHttp.post(map, XHttpUrl.userRegister, new StringCallBack<HttpRoot<String>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                // The response content is saved as the login info before step three opens, since
                // step three then fetches the user's qualification.
                UserSession.saveLoginInfo(response.body().content);
                Intent intent = new Intent(Register2Activity.this, Register3Activity.class);
                // Lets step three open on the tab of the type chosen here.
                intent.putExtra("type", levelType);
                // NEW_TASK together with CLEAR_TASK clears the task's back stack, so Back from
                // step three cannot return to the registration forms.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }
}
