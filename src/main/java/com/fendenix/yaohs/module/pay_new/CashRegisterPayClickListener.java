/*
 * Handles the pay button of CashRegisterPayActivity, with NoDoubleClickListener filtering repeated
 * taps. It takes the method selected in payListView, writes it into the activity's postPayBean,
 * and then either shows a card pay-code popup or calls payOrder.
 */
package com.fendenix.yaohs.module.pay_new;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.pay_bean.PayCardBean;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.fendenix.yaohs.module.pay_new.pop.CardPayCodePop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

public final class CashRegisterPayClickListener extends NoDoubleClickListener {
	public final CashRegisterPayActivity activity;

	public CashRegisterPayClickListener(CashRegisterPayActivity cashRegisterPayActivity) {
		this.activity = cashRegisterPayActivity;
	}

	@Override  // com.fendenix.yaohs.tools.NoDoubleClickListener
	public final void onNoDoubleClick(View view) {
		CashRegisterPayActivity cashRegisterPayActivity = this.activity;
		PayStateBean selectPay = cashRegisterPayActivity.payListView.getSelectPay();
		if (selectPay == null) {
			ToastUtils.show("请选择支付方式");
			return;
		}
		PostPayBean postPayBean = cashRegisterPayActivity.postPayBean;
		postPayBean.payType = selectPay.type;
		int i = selectPay.itemType;
		// itemType 3 needs a chosen card; the card receives the order number and is passed to
		// CardPayCodePop, whose view-change listener is a CartListener with type 4.
		if (i == 3) {
			PayCardBean payCardBean2 = selectPay.selectedCard;
			if (payCardBean2 == null) {
				ToastUtils.show("请选择一张银行卡");
				return;
			}
			payCardBean2.orderNumber = postPayBean.orderNumber;
			Object[] objArr = new Object[1];
			objArr[0] = payCardBean2;
			BaseXPopup payCodeCardPop = new CardPayCodePop(cashRegisterPayActivity, 2, objArr);
			payCodeCardPop.setOnViewChangeListener(new CartListener(this, 4));
			payCodeCardPop.show();
			return;
		}
		if (i == 2) {
			String str = selectPay.stages.get(selectPay.selectStageIndex);
			PostPayBean postPayBean2 = cashRegisterPayActivity.postPayBean;
			// The stage label loses its 期 suffix, so "12期" becomes "12"; selectStageIndex must be
			// a valid index into stages.
			postPayBean2.fqnum = str.replace("期", "");
			CashRegisterPayActivity.payOrder(cashRegisterPayActivity, postPayBean2);
			return;
		}
		// postPayBean belongs to the activity and is reused between clicks, so clearing fqnum
		// keeps a count set by an earlier instalment click from going out with this payment.
		postPayBean.fqnum = null;
		CashRegisterPayActivity.payOrder(cashRegisterPayActivity, postPayBean);
	}
}
