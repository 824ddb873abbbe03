/*
 * Reacts to invoice-type changes from InvoStateView. It writes the new type into the activity's
 * invoice and shows or hides the form parts that depend on it. Type 1 hides the image section and
 * the clear buttons and collapses the optional fields behind the toggle. Type 2 shows them all,
 * hides the toggle and expands the fields.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class InvoiceTypeChangeListener implements OnAppListener.OnViewChangeListener {
    
    private final InvoiceEditActivity activity;
    
    public InvoiceTypeChangeListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCallback(int action, Object... objects) {
        // The first argument must be a boxed int. Any value other than 1 or 2 is stored but leaves
        // the views unchanged.
        int type = (int) objects[0];
        activity.invoice.type = type;
        switch (type) {
            case 1:
                // 普通发票
                activity.imgLayout.setVisibility(View.GONE);
    
                activity.bankClear.setVisibility(View.GONE);
                activity.accountClear.setVisibility(View.GONE);
                activity.addressClear.setVisibility(View.GONE);
                activity.phoneClear.setVisibility(View.GONE);
    
                activity.checkView.setVisibility(View.VISIBLE);
                activity.toggleMore(false);
                break;
            case 2:
                // 增值税发票
                activity.imgLayout.setVisibility(View.VISIBLE);
    
                activity.bankClear.setVisibility(View.VISIBLE);
                activity.accountClear.setVisibility(View.VISIBLE);
                activity.addressClear.setVisibility(View.VISIBLE);
                activity.phoneClear.setVisibility(View.VISIBLE);
    
                activity.checkView.setVisibility(View.GONE);
                activity.toggleMore(true);
                break;
        }
    }
}
