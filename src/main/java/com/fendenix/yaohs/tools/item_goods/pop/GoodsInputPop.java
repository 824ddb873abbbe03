/*
 * Popup for editing one quantity for a PopAddBean, with a quantity field, minus and plus buttons,
 * a clear button and a confirm button. The creation data is the bean plus an optional starting
 * quantity, and initView shows that quantity and sets the keyboard to open on its own. Minus and
 * plus go through GoodsInputPopClickListener to adjustQuantity, and confirm goes to
 * GoodsInputCartClickListener. Each path reads the field with parseQuantity, which falls back to
 * the bean's default quantity on bad text, and writes the result back with setQuantityText.
 */
package com.fendenix.yaohs.tools.item_goods.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.tools.CommonUtils;

import calc.CalcResult;
import keyboard.KeyboardUtils;

public class GoodsInputPop extends BaseXPopup {

    public EditText quantityInput;
    public ImageView minusButton, plusButton;
    public LinearLayout inputLayout;
    public TextView clearButton;
    public TextView cartButton;
    public PopAddBean popData;
    /**
     * Starting quantity from the optional second creation argument; it stays 0.0 when that
     * argument is absent.
     */
    public double initialValue;

    public GoodsInputPop(Context context, int themeRes, Object[] data) {
        super(context, themeRes, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // A bad argument list (an empty array, or an element of the wrong type) is caught here,
        // and the popup hides instead of throwing.
        try {
            popData = (PopAddBean) data[0];
            if (data.length > 1)
                initialValue = (Double) data[1];
            if (popData == null)
                hide();
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_goods_input;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // getContext() gives an Activity here, and all keyboard handling is skipped when it is
        // null.
        Activity activity = getContext();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = activity.getCurrentFocus();
            if (focus != null)
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            // After hiding the keyboard for the focused view, toggleSoftInput is called with
            // showFlags 1 and hideFlags 0; since it toggles, the end result depends on the
            // keyboard state after the hide.
            imm.toggleSoftInput(1, 0);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Action 0 is minus and 1 is plus; GoodsInputPopClickListener treats every value other
        // than 0 as plus.
        minusButton.setOnClickListener(new GoodsInputPopClickListener(this, 0));
        plusButton.setOnClickListener(new GoodsInputPopClickListener(this, 1));
        clearButton.setOnClickListener(new com.fendenix.yaohs.module.coupon.CouponClickListener2(this, 8));
        cartButton.setOnClickListener(new GoodsInputCartClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        inputLayout = (LinearLayout) findViewById(R.id.adpp_lyout);
        minusButton = (ImageView) findViewById(R.id.adpp_min);
        plusButton = (ImageView) findViewById(R.id.adpp_add);
        quantityInput = (EditText) findViewById(R.id.adpp_num);
        clearButton = (TextView) findViewById(R.id.adpp_clear);
        cartButton = (TextView) findViewById(R.id.adpp_cart);
        setWidthSize(inputLayout, 0.8);
        setAutoShowKeyboard(quantityInput, true);
        // With no second creation argument, initialValue is 0.0, so the field starts out showing 0
        // as formatted.
        setQuantityText(initialValue);
    }

    public final double parseQuantity(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            // Empty or non-numeric text gives the bean's default quantity, or 0.0 when there is no
            // bean.
            return popData != null ? KeyboardUtils.getDefaultQuantity(popData) : 0.0;
        }
    }

    public final void setQuantityText(double value) {
        String formatted = CommonUtils.formatDouble(value);
        quantityInput.setText(formatted);
        // The cursor goes after the new text, so typing carries on at the end.
        quantityInput.setSelection(formatted.length());
    }

    /**
     * Does nothing when popData is null; e.g. with text "abc" in the field, the step starts from
     * the bean's default quantity because parseQuantity falls back to it.
     */
    public static void adjustQuantity(GoodsInputPop self, boolean isIncrement) {
        if (self.popData == null) return;
        double current = self.parseQuantity(self.quantityInput.getText().toString());
        self.getContext();
        CalcResult result = isIncrement
                ? KeyboardUtils.increase(self.popData, current)
                : KeyboardUtils.decrease(self.popData, current);
        self.setQuantityText(result.value);
    }

}
