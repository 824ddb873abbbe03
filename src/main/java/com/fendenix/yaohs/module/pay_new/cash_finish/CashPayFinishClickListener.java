/*
 * Click handler for the two buttons on CashPayFinishActivity, called through
 * NoDoubleClickListener's onNoDoubleClick hook. Index 0 opens home; any other index opens an order
 * list chosen from the activity's cashBean, and it does nothing when that bean is null.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.main.page_min.chongz_order.ChongzOrderActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

public final class CashPayFinishClickListener extends NoDoubleClickListener {
    public final int index;
    public final CashPayFinishActivity activity;

    public CashPayFinishClickListener(CashPayFinishActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (index) {
            case defaultIndex:
                CommonUtils.openHome(activity);
                break;
            default:
                if (activity.cashBean != null) {
                    // Order type 2 goes to ChongzOrderActivity whatever the user kind; every other
                    // type goes on to the user-kind check below.
                    if (activity.cashBean.orderType == 2) {
                        activity.startActivity(new Intent(activity, ChongzOrderActivity.class));
                    } else {
                        // A salesman sees OrderYwyActivity; a store gets OrderMangerActivity
                        // opened at tab 0.
                        if (UserSession.isYwyUser()) {
                            activity.startActivity(new Intent(activity, OrderYwyActivity.class));
                        } else {
                            OrderMangerActivity.start(activity, 0);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Case label for the home button; CashPayFinishActivity passes 0 and 1, so only the home
     * button reaches the first case.
     */
    private static final int defaultIndex = 0;
}
