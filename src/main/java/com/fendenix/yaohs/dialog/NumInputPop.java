/*
 * A numeric input popup with minus and plus buttons that move the value by a fixed step, and an OK
 * button that passes the parsed value to an OnValueChosenListener. newInstance sets the callback,
 * initial value and step, then writes the initial value into the field. initView later rounds the
 * initial value up to a multiple of the step and selects all the text. The input field is static,
 * so it is shared by every instance. Cancel and OK both hide the popup, while dismiss also hides
 * the keyboard.
 */
package com.fendenix.yaohs.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.CommonUtils;

import math.DecimalMath;
import session.UserSession;
import toast.ToastUtils;

public class NumInputPop extends BaseXPopup implements View.OnClickListener {
    public OnValueChosenListener callback;
    public double initialValue;
    public double step;
    public static EditText inputField;

    public static NumInputPop newInstance(Activity activity, double initial, double step, OnValueChosenListener call) {
        NumInputPop pop = new NumInputPop(activity, 2);
        pop.callback = call;
        pop.initialValue = initial;
        pop.step = step;
        inputField.setText(CommonUtils.formatDouble(initial));
        return pop;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_num_input;
    }

    public NumInputPop(Context context, int type) {
        super(context, type);

    }

    @Override
    public final void dismiss() {
        super.dismiss();
        UserSession.hideKeyboard(context, inputField);
    }

    @Override
    public final void initView() {
        inputField = findViewById(R.id.in_num);
        double initval = initialValue;
        double step = this.step;
        String value = "";
        // A zero step means no rounding, and the raw double is shown, e.g. 3.0. With step 5 and
        // initial value 12: 12/5 gives 2.4, ceil gives 3.0, and times 5 gives 15.
        if (step == 0) {
            value = String.valueOf(initval);
        } else {
            // round the initial value up to a multiple of the step
            try {
                value = String.valueOf(DecimalMath.multiply(Math.ceil(DecimalMath.divide(initval, step, 1)), step));

            } catch (IllegalAccessException ignored) {
                // If DecimalMath throws, the field falls back to "0".
                value = "0";
            }
        }
        inputField.setText(value);
        // Selecting the whole text means the first keystroke replaces the value rather than
        // appending to it.
        inputField.setSelection(0, inputField.getText().toString().length());
        findViewById(R.id.c_negativeButton).setOnClickListener(this);
        findViewById(R.id.c_positiveButton).setOnClickListener(this);
        findViewById(R.id.iv_btn_add).setOnClickListener(this);
        findViewById(R.id.iv_btn_mius).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.c_negativeButton:
                // Cancel hides the popup without calling the callback.
                hide();
                break;
            case R.id.iv_btn_mius:
                // num starts at 1, so unparsable text resets to one step whenever the step is
                // above 0.5. With step 2, a field value of 5 becomes 3, and a value of 3 becomes
                // 2.
                double num = 1;
                double step = this.step;
                String n = inputField.getText().toString();
                if (TextUtils.isEmpty(n)) {
                    // An empty field becomes the step through string concatenation, so a step of 2
                    // shows as 2.0 here.
                    inputField.setText(step + "");
                } else {

                    try {
                        num = Double.parseDouble(n);
                    } catch (Exception ignored) {
                    }
                    // Values under two steps reset to one step instead of subtracting, so the field
                    // never drops below the step through this button.
                    if (num < 2 * step)
                        inputField.setText(CommonUtils.formatDouble(step));
                    else
                        inputField.setText(CommonUtils.formatDouble(num - (step)));
                }
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(inputField);
                break;

            case R.id.iv_btn_add:
                // num0 starts at 0, so unparsable text becomes exactly one step after the
                // addition; this button has no upper bound.
                double num0 = 0;
                double step0 = this.step;
                String n0 = inputField.getText().toString();
                if (TextUtils.isEmpty(n0)) {
                    inputField.setText(CommonUtils.formatDouble(step0));
                } else {
                    try {
                        num0 = Double.parseDouble(n0);
                    } catch (Exception ignored) {
                    }
                    inputField.setText(CommonUtils.formatDouble(num0 + (step0)));
                }
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(inputField);

                break;
            case R.id.c_positiveButton:
                // Empty or non-numeric text warns and keeps the popup open. A valid value reaches
                // the callback as typed, not rounded to the step: with step 5, a typed 7 is passed
                // as 7.
                String number = inputField.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showWarning("请输入购买数量");
                    return;
                }
                double v = 0;
                try {
                    v = Double.parseDouble(number);
                } catch (Exception e) {
                    ToastUtils.showWarning("请输入购买数量");
                    return;
                }
                // A null callback is allowed; the popup still hides.
                if (callback != null)
                    callback.onValueChosen(v);
                hide();
                break;
        }
    }


}
