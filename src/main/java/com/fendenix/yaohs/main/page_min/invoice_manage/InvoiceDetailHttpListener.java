/*
 * Fills the invoice edit form from an HTTP result. Code 18 delivers a loaded invoice record in the
 * first argument. It is stored on the activity and copied into the selector, the text fields and
 * the first image slot. Code 19 hides the activity's loading view, and any other code is ignored.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.text.TextUtils;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.invo_bean.InvoBean;

import session.UserSession;

public final class InvoiceDetailHttpListener implements OnAppListener.OnHttpListener{
    public final InvoiceEditActivity activity;

    public InvoiceDetailHttpListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int listener, Object... objects) {
        switch(listener){
            case 18:
                // The cast assumes the first argument is an InvoBean; an empty argument array or
                // another type throws instead of being skipped.
                InvoBean useInvoice = (InvoBean)objects[0];
                // A null record or one with an empty customer name leaves the form and the stored
                // invoice untouched.
                if (useInvoice != null && !TextUtils.isEmpty(useInvoice.customer_name)) {
                    // Keeping the record lets the submit listener send back its id instead of 0.
                    activity.invoice = useInvoice;
                    // Type 2 selects the first option of the state view; any other type selects
                    // the second.
                    activity.stateView.setState(useInvoice.type);
                    activity.titleEdit.setText(TextUtils.isEmpty(useInvoice.customer_name)
                            ? UserSession.current().user_info.business_name : useInvoice.customer_name);
                    activity.taxNumberEdit.setText(useInvoice.taxpayer_identity_number);
                    activity.bankEdit.setText(useInvoice.open_bank);
                    activity.accountEdit.setText(useInvoice.account_number);
                    activity.addressEdit.setText(useInvoice.address);
                    activity.phoneEdit.setText(useInvoice.phone);
                    activity.remarkEdit.setText(useInvoice.remarks);
                    // Only the first image entry is used. It is replaced only when the record has
                    // an image, so an empty URL keeps whatever entry is already there.
                    if (!TextUtils.isEmpty(useInvoice.img_url)) {
                        activity.imgList.get(0).imgPath = useInvoice.img_url;
                        activity.imgList.get(0).type = false;
                        activity.imgsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 19:
                activity.hideLoadingView();
                break;
        }
    }
}
