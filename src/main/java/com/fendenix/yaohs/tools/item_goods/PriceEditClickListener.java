/*
 * Toggles a GoodsPriceView between showing its price and editing it. Mode 0 hides the price layout
 * and shows the edit layout. When acPrice is non-zero, it also pre-fills that price, moves the
 * cursor to the end and raises the soft keyboard. Any other mode restores the price layout and
 * hides the keyboard.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class PriceEditClickListener extends NoDoubleClickListener {

    public final int mode;
    public final GoodsPriceView view;

    public PriceEditClickListener(GoodsPriceView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0:
                view.priceLayout.setVisibility(View.GONE);
                view.upPriceLayout.setVisibility(View.VISIBLE);
                // With acPrice 0 the edit layout still opens, but the field keeps its old text and
                // the keyboard is not raised.
                if (view.acPrice != 0) {
                    view.upPriceEdit.setText(view.acPrice + "");
                    android.support.v4.media.session.UiHelpers.moveCursorToEnd(view.upPriceEdit);
                    // 弹出软键盘
                    View edit = view.upPriceEdit;
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The field gets
                    // focus before showSoftInput is called with it.
                    InputMethodManager inputManager = (InputMethodManager) edit.getContext().getSystemService("input_method");
                    if (inputManager != null) {
                        edit.requestFocus();
                        inputManager.showSoftInput(edit, 0);
                    }
                }
                break;
            default:
                view.priceLayout.setVisibility(View.VISIBLE);
                view.upPriceLayout.setVisibility(View.GONE);
                session.UserSession.hideSoftInput(view.upPriceEdit);
                break;
        }
    }
}
