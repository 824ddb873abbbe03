/*
 * Lets the user edit a number. The popup starts from two doubles passed at creation and shows the
 * first one, formatted, in an EditText. A PriceTextWatcher watches edits and schedules a
 * PriceFormatTask on a Handler. The plus and minus buttons go to StepClick with codes 0 and 1, OK
 * goes to ConfirmClick, and cancel only dismisses. iniCreateData must run before initView, which
 * reads both values, and initView must run before initListener, which uses the views it finds.
 */
package com.fendenix.yaohs.main.page_home.zone_all.pop;

import android.content.Context;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.pop.PriceFormatTask;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.CommonUtils;

import session.UserSession;


import app.pop.ConfirmClick;
import app.pop.PriceTextWatcher;
import app.pop.StepClick;

public class XInputNumPop extends BaseXPopup {
    public double initValue;
    public double maxValue;
    public EditText numberInput;
    public PriceTextWatcher textWatcher;
    public ImageView minusButton;
    public ImageView addButton;
    public TextView cancelButton;
    public TextView okButton;

    public XInputNumPop(Context context, int layout, Object[] objects) {
        super(context, layout, objects);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The keyboard is hidden after the popup's own dismissal; numberInput is only assigned in
        // initView.
        UserSession.hideKeyboard(context, numberInput);
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // Both arguments must be boxed Double, because casting an Object to double unboxes through
        // Double; an Integer argument throws ClassCastException.
        initValue = (double) objects[0];
        maxValue = (double) objects[1];
    }

    @Override
    public final void initListener() {
        super.initListener();
        addButton.setOnClickListener(new StepClick(this, 0));
        minusButton.setOnClickListener(new StepClick(this, 1));
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(new ConfirmClick(this));
    }

    @Override
    public final void initView() {
        super.initView();
        numberInput = findViewById(R.id.in_num);
        minusButton = findViewById(R.id.iv_btn_mius);
        addButton = findViewById(R.id.iv_btn_add);
        cancelButton = findViewById(R.id.c_hide);
        okButton = findViewById(R.id.c_ok);

        // initValue must already be set by iniCreateData here, otherwise the field still holds
        // 0.0.
        numberInput.setText(CommonUtils.formatDouble(initValue));

        // The watcher is fully wired before it is attached: input, step taken from maxValue, a
        // Handler on the current thread's Looper, and a PriceFormatTask holding the watcher. The
        // first text change therefore finds every field set.
        PriceTextWatcher watcher = new PriceTextWatcher();
        watcher.input = numberInput;
        watcher.step = maxValue;
        watcher.handler = new Handler();
        watcher.task = new PriceFormatTask(watcher, 25);
        numberInput.addTextChangedListener(watcher);
        // The watcher runs once on the text already present, because setText happened before
        // addTextChangedListener and the listener never saw that value.
        watcher.applyText(numberInput.getText().toString());
        textWatcher = watcher;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.pop_num_input;
    }
}
