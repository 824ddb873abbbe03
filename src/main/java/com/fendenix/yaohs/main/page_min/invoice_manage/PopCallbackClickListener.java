/*
 * Confirm-button handler for InvoMsgPop. It reports action code 100 to the popup's listener, then
 * hides the popup.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class PopCallbackClickListener extends NoDoubleClickListener {
    
    private final InvoMsgPop pop;
    
    public PopCallbackClickListener(InvoMsgPop pop) {
        this.pop = pop;
    }
    
    @Override
    public final void onNoDoubleClick(View v) {
        // The listener runs before hide, so it executes while the popup is still showing.
        pop.getListener().onCallback(100);
        pop.hide();
    }
}
