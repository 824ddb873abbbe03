/*
 * One click handler shared by several views of CashPublicPayActivity, with the branch picked by
 * the type given at construction: type 0 opens UpVoncherActivity for the current order, and any
 * other type sends the user to the home screen through CommonUtils.openHome.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.module.order.adapter.UpVoncherActivity;
import com.fendenix.yaohs.tools.CommonUtils;

public final class CashPublicPayClickListener implements View.OnClickListener {
	public final int type;
	public final CashPublicPayActivity activity;

	public CashPublicPayClickListener(CashPublicPayActivity cashPublicPayActivity, int i) {
		this.type = i;
		this.activity = cashPublicPayActivity;
	}

	@Override  // android.view.View$OnClickListener
	public final void onClick(View view) {
		CashPublicPayActivity cashPublicPayActivity = this.activity;
		switch (this.type) {
			case 0:
                boolean payImgFlag = cashPublicPayActivity.orderCommon.isPayImgFlag();
                String id = cashPublicPayActivity.orderCommon.getId();
                Intent intent = new Intent(cashPublicPayActivity, UpVoncherActivity.class);
                // isUp carries the order's payImgFlag and orderId its id, both read from the
                // activity's orderCommon, which must already be set when the click arrives.
                intent.putExtra("isUp", payImgFlag);
                intent.putExtra("orderId", id);
                cashPublicPayActivity.startActivity(intent);
                return;
			default:
                int i = CashPublicPayActivity.PUBLIC_PAY_TYPE;
                CommonUtils.openHome(cashPublicPayActivity);
                return;
		}
	}
}
