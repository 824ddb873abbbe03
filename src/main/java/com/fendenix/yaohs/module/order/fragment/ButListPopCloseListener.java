/*
 * Closes the popup when the clear button is tapped, then reports action 12123 with no payload to
 * the popup's listener.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class ButListPopCloseListener extends NoDoubleClickListener {

    public final ButListPop popup;

    public ButListPopCloseListener(ButListPop popup) {
        this.popup = popup;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        popup.hide();
        popup.getListener().onCallback(12123);
    }
}
