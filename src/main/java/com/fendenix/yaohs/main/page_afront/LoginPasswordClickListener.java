/*
 * Toggles the login password field between masked and plain text for index 0, tracking the state
 * in the activity's rememberFlag, and sends any other index to onBackPressed.
 */
package com.fendenix.yaohs.main.page_afront;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.fendenix.yaohs.R;

// 登录页密码明文切换（0）与返回（其余）
public final class LoginPasswordClickListener implements View.OnClickListener {
    public final int index;
    public final LoginActivity activity;

    public LoginPasswordClickListener(LoginActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // 切换模式，标记是否显示为明文模式
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // rememberFlag true means the text is plain now, so this masks it and sets the
                // unscan icon; the else branch does the reverse.
                if (activity.rememberFlag) {
                    activity.scanButton.setImageResource(R.drawable.icon_login_psd_unscan);
                    activity.passInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = activity.passInput;
                    // Moves the cursor back to the end of the text after the transformation
                    // changes.
                    editText.setSelection(editText.getText().length());
                } else {
                    activity.scanButton.setImageResource(R.drawable.icon_login_psd_scan);
                    activity.passInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText = activity.passInput;
                    editText.setSelection(editText.getText().length());
                }
                // Flipped after the swap so the flag matches what is now shown.
                activity.rememberFlag = !activity.rememberFlag;
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
