/*
 * Confirm handler for GoodsInputPop: it validates the typed quantity and, only when validation
 * leaves it unchanged, passes it to the popup's listener with code 100 and hides the popup.
 */
package com.fendenix.yaohs.tools.item_goods.pop;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import calc.CalcResult;
import keyboard.KeyboardUtils;

import toast.ToastUtils;

public final class GoodsInputCartClickListener extends NoDoubleClickListener {
    public final GoodsInputPop pop;

    public GoodsInputCartClickListener(GoodsInputPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        GoodsInputPop inputPop = pop;
        if (inputPop.popData == null) return;
        double inputQty = inputPop.parseQuantity(inputPop.quantityInput.getText().toString());
        inputPop.getContext();
        CalcResult result = KeyboardUtils.validate(inputPop.popData, inputQty);
        double validQty = result.value;
        // The field always shows the validated value; if that differs from the input, validate's
        // message is shown and the popup stays open for another tap.
        inputPop.setQuantityText(validQty);
        if (inputQty != validQty) {
            ToastUtils.show(result.message);
        } else {
            // Re-parses the field instead of reusing validQty, which setQuantityText has just
            // written there.
            inputPop.getListener().onCallback(100, inputPop.parseQuantity(inputPop.quantityInput.getText().toString()));
            inputPop.hide();
        }
    }
}
