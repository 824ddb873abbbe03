/*
 * Handles view events for CashRegisterPayActivity. Type 100 marks a payment as pending, 101 shows
 * objects[0] as a dialog message, and 102 hides the loading view; any other type is ignored.
 */
package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.listener.OnAppListener;

public final class PayRetryListener implements OnAppListener.OnViewChangeListener {

    public final CashRegisterPayActivity activity;

    public PayRetryListener(CashRegisterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final CashRegisterPayActivity that = activity;
        switch (type) {
            case 100:
                // Only the flag is set here. No request or poll is started, so the status check
                // must be triggered elsewhere.
                that.awaitingPayment = true;
                return;
            case 101:
                String st = String.valueOf(objects[0]);
                new XXDialogPop(that).setDialog(st).show();
                return;
            case 102:
                that.hideLoadingView();
        }
    }
}
