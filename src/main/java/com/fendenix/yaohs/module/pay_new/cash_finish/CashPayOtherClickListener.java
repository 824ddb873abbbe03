/*
 * Click handler for CashPayOtherActivity's buttons. Index 0 opens the order list for the current
 * user kind, either OrderYwyActivity or OrderMangerActivity at tab 0, and then finishes the
 * screen; it does nothing while orderCommon is null. Any other index opens home, the reverse
 * mapping of CashPayFinishClickListener.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.tools.CommonUtils;

import session.UserSession;

public final class CashPayOtherClickListener implements View.OnClickListener {
    public final int index;
    public final CashPayOtherActivity activity;

    public CashPayOtherClickListener(CashPayOtherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case defaultIndex:
                if (activity.orderCommon != null) {
                    if (UserSession.isYwyUser()) {
                        activity.startActivity(new Intent(activity, OrderYwyActivity.class));
                    } else {
                        OrderMangerActivity.start(activity, 0);
                    }
                    // Finishing after starting the next screen takes this result page off the back
                    // stack, so Back does not return to it.
                    activity.finish();
                }
                break;
            default:
                CommonUtils.openHome(activity);
                break;
        }
    }

    private static final int defaultIndex = 0;
}
