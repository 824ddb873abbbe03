/*
 * Screen for resetting a password. The BaseXActivity hooks supply the layout, set the title, bind
 * the name, phone, code, password and confirmation inputs, and attach click listeners. When a
 * session is logged in with a non-empty username, the name field is prefilled from it. Each pair
 * of controls shares one listener class, and an integer passed with the activity reference tells
 * the two apart.
 */
package com.fendenix.yaohs.main.page_afront;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

import session.UserSession;

public class ForgetActivity extends BaseXActivity{

    public CountDownHelper countDown;
    public EditText nameInput;
    public static final int INITIAL_TYPE = 0;
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passInput;
    public EditText confirmPassInput;
    public TextView sendCodeButton;
    public TextView submitButton;
    public ImageView passToggle;
    /**
     * Starts false by Java default, and nothing in this class changes it; the same holds for
     * confirmPassVisible.
     */
    public boolean passVisible;
    public ImageView confirmPassToggle;
    public boolean confirmPassVisible;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("重置密码");
    }

    @Override
    public final void initView() {
        super.initView();
        nameInput = findViewById(R.id.forg_name);
        phoneInput = findViewById(R.id.forg_phone);
        codeInput = findViewById(R.id.forg_code);
        passInput = findViewById(R.id.forg_pass);
        confirmPassInput = findViewById(R.id.forg_cfpass);
        sendCodeButton = findViewById(R.id.forg_fscode);
        submitButton = findViewById(R.id.forg_ok);
        passToggle = findViewById(R.id.forg_passyj);
        confirmPassToggle = findViewById(R.id.forg_cfpassyj);


        // The field is prefilled only when a user is logged in and the stored username is
        // non-empty. Otherwise the field stays empty and clickable.
        if(UserSession.isLoggedIn()){
            if(TextUtils.isEmpty(UserSession.getUserData().user_info.username)){
            }else{
                nameInput.setText(UserSession.getUserData().user_info.username);
                nameInput.setClickable(false);
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both buttons share ForgetClickListener, and the second argument picks the action: 0 for
        // submit, 1 for sending the code.
        submitButton.setOnClickListener(new ForgetClickListener(this,0));
        sendCodeButton.setOnClickListener(new ForgetClickListener(this,1));
        // The eye icons follow the same pattern: 0 for the password field, 1 for the confirmation
        // field.
        passToggle.setOnClickListener(new PasswordVisibilityClickListener(this,0));
        confirmPassToggle.setOnClickListener(new PasswordVisibilityClickListener(this,1));
    }

}
