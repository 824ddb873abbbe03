/*
 * Lets the user change their password. It binds the old, new and confirm password fields and two
 * clickable views. It gives the submit view a PassSubmitClickListener that holds this activity, so
 * that listener reads the public fields, and gives the other view a HomeClickListener with code
 * 11.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.pass_ywy;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.HomeClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 修改密码
 */
public class UpPassActivity extends BaseXActivity {

    public static final int FLAG_NONE = 0;

    /**
     * Public so PassSubmitClickListener, which only receives the activity, can read the three
     * entries.
     */
    public EditText oldPassEdt, newPassEdt, confirmPassEdt;
    public ImageView scanView;
    public TextView okView;
    public boolean passVisible;

    @Override
    public void initView() {
        super.initView();
        oldPassEdt = findViewById(R.id.upp_edt_lpass);
        newPassEdt = findViewById(R.id.upp_edt_npass);
        confirmPassEdt = findViewById(R.id.upp_edt_nqpass);
        okView = findViewById(R.id.upp_ok);
        scanView = findViewById(R.id.upp_scan);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on initView having already run; otherwise okView and scanView are still null
        // here.
        okView.setOnClickListener(new PassSubmitClickListener(this));
        scanView.setOnClickListener(new HomeClickListener(this, 11));
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("修改密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_up;
    }
}
