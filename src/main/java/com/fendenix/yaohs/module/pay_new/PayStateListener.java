package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * View callback for the pay state: type 100 marks the activity as waiting for payment, 101 shows
 * an error dialog.
 */
public final class PayStateListener implements OnAppListener.OnViewChangeListener {

    public final CashRegisterPayActivity activity;

    public PayStateListener(CashRegisterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final CashRegisterPayActivity that = activity;
        switch (type) {
            case 100:
                // Only sets the flag; CashPayListener reads it to decide whether to poll again.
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
