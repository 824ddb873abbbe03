/*
 * Popup for entering and confirming a new password, with two error labels and a confirm button.
 * initView finds the views, disables confirm, turns off auto-hide and sizes the layout to 0.8
 * width. initListener attaches one shared UpPassTextWatcher to both fields and a HomeClickListener
 * to confirm. It must run after initView, because it uses the fields that initView assigns.
 */
package com.fendenix.yaohs.main.page_afront.uppass;

import app.home.HomeClickListener;

import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

/**
 * 密码提示弹框
 */
public class UpPassPop extends BaseXPopup {

    public EditText newPassEdit, confirmPassEdit;
    public TextView firstErrorText, secondErrorText, confirmButton;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_up_pass;
    }

    @Override
    public final void initListener() {
        //编辑框监听
        UpPassTextWatcher textChange = new UpPassTextWatcher(this);
        newPassEdit.addTextChangedListener(textChange);
        confirmPassEdit.addTextChangedListener(textChange);

        //确定
        confirmButton.setOnClickListener(new HomeClickListener(this, 4));
    }

    @Override
    public final void initView() {
        //编辑按框
        newPassEdit = findViewById(R.id.edt_new_pass);
        confirmPassEdit = findViewById(R.id.edt_confirm_pass);

        //错误提示框
        firstErrorText = findViewById(R.id.tv_error_1);
        secondErrorText = findViewById(R.id.tv_error_2);

        //确定按钮
        confirmButton = findViewById(R.id.btn_confirm);
        // Starts disabled so confirm cannot be pressed before any input has been entered.
        confirmButton.setEnabled(false);

        //手动关闭
        setAutoHide(false);

        //宽度=0.8
        setWidthSize(getContentView().findViewById(R.id.pop_uppass_ly), 0.8);

    }

    protected UpPassPop() {
        super(null);
    }

}
