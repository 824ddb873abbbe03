/*
 * Toggles masked and plain text on ForgetActivity's two password fields: index 0 works on the
 * new-password input with passVisible, and every other index on the confirm input with
 * confirmPassVisible. Each field's flag and icon change independently of the other.
 */
package com.fendenix.yaohs.main.page_afront;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.fendenix.yaohs.R;

// 明文密码切换（0 为新密码，其余为确认密码）
public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final int index;
    public final ForgetActivity activity;

    public PasswordVisibilityClickListener(ForgetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // 切换密码的明文或密文显示
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // passVisible true means the text is plain now, so the click masks it and sets the
                // unscan icon; when false it shows plain text with the scan icon.
                if (activity.passVisible) {
                    activity.passToggle.setImageResource(R.drawable.icon_login_psd_unscan);
                    activity.passInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = activity.passInput;
                    // Keeps the cursor at the end of the text after the display changes.
                    editText.setSelection(editText.getText().length());
                } else {
                    activity.passToggle.setImageResource(R.drawable.icon_login_psd_scan);
                    activity.passInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText = activity.passInput;
                    editText.setSelection(editText.getText().length());
                }
                // Flipped only after the swap, so the next click reads the state now on screen.
                activity.passVisible = !activity.passVisible;
                return;
            default:
                // Same toggle for the confirm field, reading and flipping confirmPassVisible, so
                // revealing one field leaves the other as it was.
                if (activity.confirmPassVisible) {
                    activity.confirmPassToggle.setImageResource(R.drawable.icon_login_psd_unscan);
                    activity.confirmPassInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = activity.confirmPassInput;
                    editText.setSelection(editText.getText().length());
                } else {
                    activity.confirmPassToggle.setImageResource(R.drawable.icon_login_psd_scan);
                    activity.confirmPassInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText = activity.confirmPassInput;
                    editText.setSelection(editText.getText().length());
                }
                activity.confirmPassVisible = !activity.confirmPassVisible;
                return;
        }
    }
}
