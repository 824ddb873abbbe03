/*
 * Lets the user edit their signature, prefilled from the "SignatureEdt" intent extra, with a live
 * "n/30" character counter. It hides the standard title and top bar. It wires the ok view to
 * SignatureClickListener code 0, which submits, and the back view to code 1, which leaves. The
 * listener reads signEdt through this activity's public fields.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.signa;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 签名
 */
public class SignatureActivity extends BaseXActivity {

    public static final int FLAG_NONE = 0;

    public LinearLayout backView;
    public TextView okView;
    public TextView numView;
    public EditText signEdt;
    /**
     * Set in initCreate and read in initView, so initCreate has to run first for the prefill to
     * work.
     */
    public String signature;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);
        isTopVisible(false);
        // Null when the extra is absent, in which case the field and the counter stay at their
        // layout defaults.
        signature = getIntent().getStringExtra("SignatureEdt");
    }

    @Override
    public void initView() {
        super.initView();
        backView = findViewById(R.id.signture_back);
        okView = findViewById(R.id.signture_ok);
        numView = findViewById(R.id.signture_num);
        signEdt = findViewById(R.id.signture_edt);
        if (!TextUtils.isEmpty(signature)){
            signEdt.setText(signature);
            // For example, a prefilled "hello" shows "5/30"; the counter only reports the length
            // and does not cut the text.
            numView.setText(signature.length()+"/30");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Code 0 sends the signature to the server.
        okView.setOnClickListener(new SignatureClickListener(this, 0));
        // Keeps the "n/30" counter in step with the text.
        signEdt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { numView.setText(s.length() + "/30"); }
        });
        // Code 1 falls through to the default branch, which acts as a back press.
        backView.setOnClickListener(new SignatureClickListener(this, 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }
}
