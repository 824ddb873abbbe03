/*
 * Form for a new complaint or suggestion. The user picks a kind in the radio group, and
 * TsTypeChangeListener writes it into type. The user then enters text, and the submit view posts
 * both values through TsActionClickListener with ACTION_ADD.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 投诉与建议表单提交
 */
public class TsDelActivity extends BaseXActivity {

    public static final int NO_ID = 0;

    public EditText contentEdit;
    public TextView submitView;
    public RadioGroup typeGroup;

    /**
     * Request value for the feedback kind: 2 for a suggestion and 1 for a complaint, matching what
     * TsTypeChangeListener assigns.
     */
    public int type = 2;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ts_del;
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("新建反馈");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();

        contentEdit = findViewById(R.id.ts_edt);
        submitView = findViewById(R.id.ts_ok);
        typeGroup = findViewById(R.id.ts_redio);

        // If initView runs before initListener, this pre-check notifies no listener, so the
        // starting value of type must match the pre-checked button.
        typeGroup.check(findViewById(R.id.ts_redio_but1).getId());
    }

    @Override
    public final void initListener() {
        super.initListener();
        typeGroup.setOnCheckedChangeListener(new TsTypeChangeListener(this));
        submitView.setOnClickListener(new TsActionClickListener(this, TsActionClickListener.ACTION_ADD));
    }
}
