/*
 * Click handler for CashRegisterPayActivity whose behaviour depends on the type given at
 * construction: type 0 opens the order detail screen, any other type returns to the home screen
 * via CommonUtils.openHome.
 */
package com.fendenix.yaohs.module.pay_new;

import android.view.View;

import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.tools.CommonUtils;

public final class CashRegisterClickListener implements View.OnClickListener {
	public final int type;
	public final CashRegisterPayActivity activity;

	public CashRegisterClickListener(CashRegisterPayActivity cashRegisterPayActivity, int i) {
		this.type = i;
		this.activity = cashRegisterPayActivity;
	}

	@Override  // android.view.View$OnClickListener
	public final void onClick(View view) {
		CashRegisterPayActivity cashRegisterPayActivity = this.activity;
		switch (this.type) {
			case 0:
                OrderCommon orderCommon = cashRegisterPayActivity.orderCommon;
                // The detail opens only when orderCommon is set and its orderType is 0; for any
                // other order type, or a null orderCommon, the click does nothing.
                if (orderCommon != null && orderCommon.getOrderType() == 0) {
                    OrderDetailActivity.start(cashRegisterPayActivity, cashRegisterPayActivity.orderCommon.getOrderNumber());
                    return;
                }
                return;
			default:
                int i = CashRegisterPayActivity.DEFAULT_ORDER_TYPE;
                CommonUtils.openHome(cashRegisterPayActivity);
                return;
		}
	}
}
