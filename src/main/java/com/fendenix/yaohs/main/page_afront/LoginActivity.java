/*
 * Login screen with two tabs, password login and phone login. The tab entries are built in
 * initCreate and handed to the tab bar in initView. initView also restores remembered credentials
 * from shared preferences and builds the agreement line with two clickable, coloured spans.
 * Buttons share a few listener classes, told apart by integer codes. launch starts the screen from
 * any context, and onMyBack turns back presses into a double-press exit when
 * no_login_show_platfrom is 0 and nobody is logged in.
 */
package com.fendenix.yaohs.main.page_afront;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

import app.listener3.CartItemWrapper;
import session.UserSession;

public class LoginActivity extends BaseXActivity{

   public CommonTabLayout tabLayout; //账号登录(0)与手机号登录(1)
   public ArrayList tabs;
   public ArrayList titles;
   /**
    * Starts at 0, matching setCurrentTab(0) in initView.
    */
   public int tabIndex = 0;
   public ImageView scanButton;
   public ImageView wechatButton;
   public CountDownHelper smsCountDown;
   public EditText accountInput;
   public EditText passInput;
   public LinearLayout loginLayout;
   public TextView forgetPassButton; //忘记密码
   public TextView registerButton; //注册
   public TextView agreementText;//用户协议与隐私政策
   public TextView sendCodeButton;//发送验证码
   public TextView loginButton;
   public ImageView closeButton;
   public LinearLayout agreementLayout;
   public CheckBox checkBox;
   public CheckBox rememberCheckBox;
   public boolean rememberFlag;
   /**
    * Time of the last back press in epoch milliseconds. Because it starts at 0, the first press
    * always shows the toast rather than exiting.
    */
   public long lastBackTime;


   @Override
   public final int getLayoutId() {
      return R.layout.activity_login;
   }
   @Override
   public final void initCreate(Bundle savedInstanceState) {
      super.initCreate(savedInstanceState);
      CommonUtils.startApkCheck(this);
      new ArrayList<>();
      this.tabs = new ArrayList<>();
      this.titles = new ArrayList<>();
      this.titles.add("密码登录");
      this.titles.add("手机号登录");

      // Creates one LoginTabEntity per title, each given its index, so tabs ends up with two
      // entries in title order.
      for (int i = 0; i < this.titles.size(); ++i) {
         tabs.add(new LoginTabEntity(this, i));
      }

   }

   @Override
   public final void initView() {
      super.initView();
      sendCodeButton = findViewById(R.id.login_fscode);
      loginLayout = findViewById(R.id.login_lbut);
      accountInput = findViewById(R.id.login_phone);
      passInput = findViewById(R.id.login_pass);
      loginButton = findViewById(R.id.login_ok);
      scanButton = findViewById(R.id.login_scan);
      wechatButton = findViewById(R.id.login_wx);
      forgetPassButton = findViewById(R.id.login_forgetpsd);
      registerButton = findViewById(R.id.login_register);
      agreementText = findViewById(R.id.login_info);
      closeButton = findViewById(R.id.login_close);
      agreementLayout = findViewById(R.id.checkbox_mm_lyout);
      checkBox = findViewById(R.id.checkbox);
      rememberCheckBox = findViewById(R.id.checkbox_mm);
      tabLayout = findViewById(R.id.simple_common_tab);
      // tabs is filled in initCreate, so it must already hold its entries by the time this runs.
      tabLayout.setTabData(tabs);
      tabLayout.setCurrentTab(0);

      //初始化密码
      int flag = (int) SharedPrefUtils.getPreference(this,"remember",0);
      // A stored value of 1 means remember; the default 0 covers a missing key. The cast above
      // needs the stored value to be an integer.
      rememberCheckBox.setChecked(flag == 1);
      if(flag == 1){
         String account = (String) SharedPrefUtils.getPreference(this,"Account","");
         String psd = (String) SharedPrefUtils.getPreference(this,"Pass","");

         // Both saved values must be non-empty; if either one is missing, neither field is filled.
         if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(psd)){
            accountInput.setText(account);
            passInput.setText(psd);
         }
      }

      // The span offsets index characters of this string. 6 to 12 covers 《用户协议》 (characters 6 to
      // 11), and 13 to 19 covers 《隐私政策》 up to the string's length of 19. Any change to the text
      // needs new offsets.
      SpannableString spannableString = new SpannableString("已阅读并同意《用户协议》、《隐私政策》");
      // Code 0 goes with the user agreement span and code 1 with the privacy policy span.
      spannableString.setSpan(new AgreementClickListener(this,0), 6,12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new AgreementClickListener(this,1), 13,19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

      spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)),6,12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)),13,19,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      agreementText.setText(spannableString);
      // Without this movement method, taps on the spans are not passed to their click handlers.
      agreementText.setMovementMethod(LinkMovementMethod.getInstance());
   }

   @Override
   public final void initListener() {
      super.initListener();
      // CartItemWrapper with code 11 receives tab-selection events.
      tabLayout.setOnTabSelectListener(new CartItemWrapper(this, 11));
//    发送验证码
      sendCodeButton.setOnClickListener(new LoginButtonClickListener(this,0));
//     忘记密码
      forgetPassButton.setOnClickListener(new LoginButtonClickListener(this,2));
//    注册
      registerButton.setOnClickListener(new LoginButtonClickListener(this,3));
//    登录
      loginButton.setOnClickListener(new LoginButtonClickListener(this,1));

//      微信登录
      wechatButton.setOnClickListener(new LoginButtonClickListener(this,4));

//      二维码登录
      scanButton.setOnClickListener(new LoginPasswordClickListener(this,0));

      // Close uses the same listener class as the scan button, with code 1 instead of 0.
      closeButton.setOnClickListener(new LoginPasswordClickListener(this,1));

      //保存密码
      rememberCheckBox.setOnCheckedChangeListener(new NewsCheckListener(this,0));
   }
   /**
    * Puts type in the "type" extra. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK because it
    * has no task to join. Type 1 also clears the task, so the login screen becomes its only
    * activity.
    */
   public static void launch(Context context, int type) {
      Intent intent = new Intent( context,  LoginActivity.class);
      intent.putExtra("type", type);
      if(!(context instanceof Activity)) {
         int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
         intent.addFlags(flags);
      }

      if(type == 1) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      }

      context.startActivity(intent);
   }

   @Override
   public final boolean onMyBack() {
      // The double-press rule applies only here. For example, presses at 10000 and 11500 ms differ
      // by 1500, which is under 2000, so the app exits. A second press at 12500 differs by 2500,
      // so the toast shows again and the time resets. Both branches return false; every other case
      // defers to super.
      if(UserSession.getConfig().no_login_show_platfrom ==0){
        if(!UserSession.isLoggedIn()) {
           if (System.currentTimeMillis() - lastBackTime < 2000) {

              AppManager.getInstance().AppExit();
           } else {
              lastBackTime = System.currentTimeMillis();
              Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
           }

           return false;
        }else{
           return super.onMyBack();
        }
      }

      return super.onMyBack();
   }

   @Override
   public final boolean ishideBar() {
      return false;
   }

}
