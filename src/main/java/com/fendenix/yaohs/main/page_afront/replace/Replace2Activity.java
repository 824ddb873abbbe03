/*
 * Second step of changing the bound phone: it shows the layout for entering a new number and code.
 * It also wires Replace2ClickListener to its buttons. That listener reads the public views and
 * writes countDownTimer.
 */
package com.fendenix.yaohs.main.page_afront.replace;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;

public class Replace2Activity extends BaseXActivity {

    public TextView phoneText;
    public TextView codeInput;
    public TextView sendCodeButton;
    public TextView okButton;

    public static final int placeholderCode = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换绑手机");
        getIntent().getStringExtra("code");
        getIntent().getStringExtra("phone");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_replace_2;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // These numbers must match the switch in Replace2ClickListener: 0 sends a code, and any
        // other value confirms.
        sendCodeButton.setOnClickListener(new Replace2ClickListener(this, 0));
        okButton.setOnClickListener(new Replace2ClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        phoneText = findViewById(R.id.re2_phone);
        codeInput = findViewById(R.id.re2_code);
        sendCodeButton = findViewById(R.id.re2_fscode);
        okButton = findViewById(R.id.re2_ok);
    }

    /**
     * Set by Replace2ClickListener each time a code is sent successfully.
     */
    public CountDownHelper countDownTimer;
}
