/*
 * Receives view-change callbacks for CashRegisterPayActivity and updates its payment state fields
 * directly, choosing what to do by the type given at construction.
 */
package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CashRegisterCallback implements OnAppListener.OnViewChangeListener {
	public final int type;
	public final CashRegisterPayActivity activity;

	public CashRegisterCallback(CashRegisterPayActivity cashRegisterPayActivity, int i) {
		this.type = i;
		this.activity = cashRegisterPayActivity;
	}

	@Override  // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
	public final void onCallback(int i, Object[] objArr) {
		CashRegisterPayActivity cashRegisterPayActivity = this.activity;
		switch (this.type) {
			case 0:
                // Type 0 only drops the dialog reference; no status query is started.
                cashRegisterPayActivity.payDialog = null;
                return;
			default:
                cashRegisterPayActivity.payDialog = null;
                // The fields are set before the call so queryPaymentStatus starts with retryCount
                // 0 and awaitingPayment true, whatever an earlier round left in them.
                cashRegisterPayActivity.retryCount = 0;
                cashRegisterPayActivity.awaitingPayment = true;
                cashRegisterPayActivity.queryPaymentStatus();
                return;
		}
	}
}
