/*
 * Handles each payment-status query result for CashRegisterPayActivity and drives the polling
 * loop. A true reply on type 100 stops waiting and polling, converts orderCommon into a
 * PayCashBean, starts CashPayFinishActivity and closes this screen. Any other reply reschedules
 * queryPaymentStatus one second later, but only while the activity still awaits payment and is not
 * finishing. Type 101 ends the wait, stops polling and shows the error message.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Intent;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayCashBean;
import com.fendenix.yaohs.module.pay_new.cash_finish.CashPayFinishActivity;

public final class CashPayListener implements OnAppListener.OnHttpListener {

    public final CashRegisterPayActivity activity;

    public CashPayListener(CashRegisterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final CashRegisterPayActivity that = activity;
        switch (type) {
            case 100:
                // A null reply counts as not paid yet.
                final boolean fb = Boolean.TRUE.equals(objects[0]);
                if (fb) {
                    // The flag is cleared and polling cancelled before the finish screen starts,
                    // so a queued poll cannot re-enter this path.
                    that.awaitingPayment = false;
                    that.cancelPolling();
                    that.hideLoadingView();
                    PayCashBean cashBean = JSONTools.modelAconvertoB(that.orderCommon, PayCashBean.class);
                    Intent it = new Intent(that, CashPayFinishActivity.class);
                    it.putExtra("cashBean", cashBean);
                    that.startActivity(it);
                    that.finish();
                } else {
                    // Both checks end the loop. Once type 101 or a success has cleared the flag,
                    // or the activity is closing, no further poll is scheduled.
                    if (that.awaitingPayment && !that.isFinishing()) {
                        // not paid yet: poll the result again in one second
                        that.cancelPolling();
                        // Posting through payListView delays the next queryPaymentStatus by 1000
                        // ms. Polling therefore repeats about once a second until a true reply, an
                        // error, or the activity finishing.
                        that.pollRunnable = that::queryPaymentStatus;
                        that.payListView.postDelayed(that.pollRunnable, 1000L);
                    }
                }
                return;
            case 101:
                that.awaitingPayment = false;
                that.cancelPolling();
                that.hideLoadingView();
                String st = String.valueOf(objects[0]);
                // The dialog is shown only while the activity is alive, since Android can reject a
                // dialog window on a finishing activity.
                if (!that.isFinishing()) {
                    new XXDialogPop(that).setDialog(st).show();
                }
        }
    }
}
