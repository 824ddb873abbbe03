/*
 * Handles the reply to an Alipay payment request for CashRegisterPayActivity. On type 100 it marks
 * the activity as awaiting payment and opens the returned code URL through
 * PayHttpHelper.openAlipay. On 101 it shows objects[0] in a dialog, and on 102 it hides the
 * loading view.
 */
package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.CMBAliPayBean;

public final class AliPayListener implements OnAppListener.OnHttpListener {

    public final CashRegisterPayActivity activity;

    public AliPayListener(CashRegisterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final CashRegisterPayActivity that = activity;
        switch (type) {
            case 100:
                // objects[0] must be a CMBAliPayBean or null. A null bean is skipped silently,
                // with no toast and no flag change.
                final CMBAliPayBean camb = (CMBAliPayBean) objects[0];
                if (camb != null) {
                    // The flag is set before leaving the app because CashPayListener only
                    // reschedules a status poll while awaitingPayment is true.
                    that.awaitingPayment = true;
                    PayHttpHelper.openAlipay(that, camb.code_url);
                }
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
