/*
 * Click handler for the invoice popup's edit and close buttons, guarded against double taps by
 * NoDoubleClickListener. EDIT_MODE opens InvoiceEditActivity and then hides the popup, and any
 * other mode only hides it.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class EditNavClickListener extends NoDoubleClickListener {
    
    private final InvoMsgPop pop;
    public static final int EXIT_MODE = 1;
    public static final int EDIT_MODE = 0;
    /**
     * 0 编辑模式
     * 1 退出模式
     */
    private final int mode;
    
    public EditNavClickListener(InvoMsgPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }
    
    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            // Case 0 has no break, so after starting the editor it falls through and also hides
            // the popup.
            case 0:
                Context context = pop.getContext();
                context.startActivity(new Intent(context, InvoiceEditActivity.class));
            default:
                pop.hide();
        }
    }
}
