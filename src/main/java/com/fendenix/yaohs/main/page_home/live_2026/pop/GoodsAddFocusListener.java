/*
 * Runs the popup's number validation each time the attached input loses focus, so a typed quantity
 * is checked without pressing submit; gaining focus does nothing.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.view.View;

public final class GoodsAddFocusListener implements View.OnFocusChangeListener {
    public final Live06GoodsAddPop pop;

    public GoodsAddFocusListener(Live06GoodsAddPop pop) {
        this.pop = pop;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = Live06GoodsAddPop.DEFAULT_MODE;
        Live06GoodsAddPop live06GoodsAddPop = this.pop;
        if (!hasFocus) {
            live06GoodsAddPop.validateNumber();
        }
    }
}
