/*
 * Settings screen for the logged-in user. initView fills the profile rows from the user held in
 * UserSession, shows the app version read once into AppUtils, starts an update check and registers
 * the rows for clicks. onClick then routes each row to its screen or action by view id.
 * initListener gives the version row a long-click listener that does not consume the press.
 */
package com.fendenix.yaohs.main.page_min.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.main.page_afront.ForgetActivity;
import com.fendenix.yaohs.main.page_afront.replace.Replace1Activity;
import com.fendenix.yaohs.main.page_min.address.AddressShowActivity;
import com.fendenix.yaohs.main.page_min.bind_wx.BindingWxActivity;
import com.fendenix.yaohs.main.page_min.clear_user.ClearXUserActivity;
import com.fendenix.yaohs.main.page_min.msg_user.UserMsgListActivity;
import com.fendenix.yaohs.main.page_min.news.NewsActivity;
import com.fendenix.yaohs.manage.apk.ApkClass;
import com.fendenix.yaohs.manage.apk.VersionManager;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.web.CommonWebActivity;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import session.UserSession;

import app.common.AppUtils;

public class SetActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Bound in initView. These views display session data and are not written back anywhere by
     * this class.
     */
    public TextView versionText, nameText, companyText, contactWayText, typeText, invitationText;
    public EditText emailEdit, qqEdit;

    public LinearLayout versionLayout, invitationLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("设置");
    }

    @Override
    public final void initView() {
        super.initView();

        versionLayout = findViewById(R.id.set_bbh_lyout);

        invitationLayout = findViewById(R.id.set_tjm_lyout);
        TextView invFz = findViewById(R.id.set_tjm_fz);
        invitationText = findViewById(R.id.set_tjm);

        TextView more = findViewById(R.id.set_bbh_right);
        versionText = findViewById(R.id.set_bbh);
        nameText = findViewById(R.id.set_name);

        emailEdit = findViewById(R.id.set_yx);
        qqEdit = findViewById(R.id.set_qq);
        contactWayText = findViewById(R.id.set_lxfs);
        typeText = findViewById(R.id.set_hy);
        companyText = findViewById(R.id.set_gsmc);

        // The session user and its user_info and contact_info are dereferenced without checks, so
        // this screen needs a logged-in user with both parts present.
        XUserBean data = UserSession.getUser();
        nameText.setText(data.user_info.username);
        typeText.setText(UserSession.getTypeName(data.user_info.type));
        // 邮箱
        if (!TextUtils.isEmpty(data.contact_info.email)) {
            emailEdit.setText(data.contact_info.email);
        }

        if (!TextUtils.isEmpty(data.contact_info.qq)) {
            qqEdit.setText(data.contact_info.qq);
        }

        if (!TextUtils.isEmpty(data.contact_info.contact_number)) {
            // Only the masked form of the phone number reaches the screen.
            contactWayText.setText(CommonUtils.maskPhone(data.contact_info.contact_number));
        }

        // Only a non-empty invitation code makes its row visible and fills it; otherwise the row
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(UserSession.getUser().contact_info.invitation_code)) {
            invitationLayout.setVisibility(View.VISIBLE);
            invitationText.setText(UserSession.getUser().contact_info.invitation_code);
        }

        // 版本名只读取一次并缓存
        String versionName = AppUtils.versionName;
        // The version name is looked up once per process and stored in AppUtils; a failed lookup
        // leaves it null and displays as "v".
        if (versionName == null) {
            try {
                AppUtils.versionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (Exception e) {}
            String cachedName = AppUtils.versionName;
            versionName = cachedName == null ? "" : cachedName;
        }
        // For a version name of 1.2.3 the row reads v1.2.3.
        versionText.setText("v".concat(versionName));
        companyText.setText("示例集团");

        // This check runs each time the screen builds its views, separately from the manual check
        // behind the version row.
        CommonUtils.startApkCheck(this);

        // Each id listed here is routed to onClick. A listed id with no case there is ignored, and
        // a case whose id is not listed here never runs.
        setOnClick(new int[]{R.id.set_wx_lyout,//微信绑定
                R.id.set_shdz_lyout,//收货地址
                R.id.set_phone_lyout,//更换手机
                R.id.set_out,//退出登录
                R.id.set_pass_lyout,//修改密码
                R.id.set_xx_lyout,//消息
                R.id.set_bbh_lyout,//版本号
                R.id.set_tjm_fz,//复制
                R.id.set_qindan_lyout,//清单
                R.id.set_sanfang_lyout,//共享
                R.id.ll_clear//注销
        });

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Returning false leaves the long press unhandled, so the view's default touch handling
        // continues after it.
        versionLayout.setOnLongClickListener(new EmptyLongClickListener());
    }

    /**
     * Switching on R.id values requires them to be constants; the annotation silences the lint
     * warning for builds where resource ids are not final.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The base class sees each click first, then the switch routes by id. Ids without a case
        // fall through with no action.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.set_wx_lyout://微信绑定
                //跳转到绑定微信
                Intent intent = new Intent(SetActivity.this, BindingWxActivity.class);
                // The binding screen receives type 0 as its only extra.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.set_shdz_lyout://收货地址
                //进入地址界面
                startActivity(new Intent(SetActivity.this, AddressShowActivity.class));
                break;
            case R.id.set_phone_lyout://更换手机
                Intent intent4 = new Intent(this, Replace1Activity.class);
                startActivity(intent4);
                break;
            case R.id.set_out://退出登录
                //页面跳转
                CommonUtils.logoutAndNavigate(this);
                break;
            case R.id.set_pass_lyout://修改密码
                //进入密码修改界面
                Intent intent2 = new Intent(SetActivity.this, ForgetActivity.class);
                startActivity(intent2);
                break;
            case R.id.set_xx_lyout://消息
                //进入消息界面
                Intent intent3 = new Intent(SetActivity.this, NewsActivity.class);
                startActivity(intent3);
                break;
            case R.id.set_bbh_lyout:
                apkCheck();
                break;
            case R.id.set_tjm_fz://复制邀请码
                // The code is read from the session again at tap time, and the toast follows
                // without any condition.
                CommonUtils.copyToClipboard(this, UserSession.getUser().contact_info.invitation_code);
                ToastUtils.show("复制成功");
                break;
            case R.id.set_qindan_lyout://用户清单
                Intent intent5 = new Intent(SetActivity.this, UserMsgListActivity.class);
                startActivity(intent5);
                break;
            case R.id.set_sanfang_lyout://第三方
                // Opens the sharing page inside the app's own web activity.
                CommonWebActivity.start(this, "https://web.example/#/Sharing");
                break;
            case R.id.ll_clear://注销账户
                startActivity(new Intent(this, ClearXUserActivity.class));
                break;
        }
    }

    ///------------------------------版本检查---------------------------------------------------------
    private void apkCheck() {
        // 手动触发版本检查
        VersionManager.INSTANCE.checkVersion(this, ApkClass.CheckType.MANUAL);
    }

    class AssetsCallback extends StringCallBack<HttpRoot<AssetsBean>> {

        public AssetsCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(Response<HttpRoot<AssetsBean>> response) {
        }
    }

}
