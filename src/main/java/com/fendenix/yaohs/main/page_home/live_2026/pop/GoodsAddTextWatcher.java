package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's num in step with what is typed in the quantity entry; changes made by
 * setNumber itself (suppressWatch) are ignored. Text that is not a number leaves num as it was;
 * validateNumber corrects it on focus loss and on confirm.
 */
public final class GoodsAddTextWatcher implements TextWatcher {
    public final Live06GoodsAddPop pop;

    public GoodsAddTextWatcher(Live06GoodsAddPop pop) {
        this.pop = pop;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // setNumber raises suppressWatch around its own text change. Without this return, the
        // value it just wrote would be parsed back into num.
        if (pop.suppressWatch) {
            return;
        }
        try {
            // Partial text such as "-" or "1." while typing throws and is ignored, so num keeps
            // its last good value.
            pop.num = Double.parseDouble(s.toString().trim());
        } catch (NumberFormatException ignore) {
        }
    }
}
