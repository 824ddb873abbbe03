/*
 * Handles taps on a coupon row's exchange button. It compares the coupon's points cost with the
 * user's balance, which DuihListCallback copied into each item. It then either shows a
 * not-enough-points toast or opens a confirm popup; the popup's confirm action sends the exchange.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.bean.common.GdelConpen;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import toast.ToastUtils;

public final class CouponItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{
	public final DuihuanCouponActivity activity;
	public CouponItemChildClickListener(DuihuanCouponActivity activity){ this.activity = activity; }

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if(view.getId() == R.id.duih_ok) {//兑换优惠券
			// The item is read from the adapter's current data at the tapped position, so its
			// my_points comes from the latest list load.
			GdelConpen bean = (GdelConpen) activity.listView.getAdapter().getData().get(position);
			// Only a cost strictly above the balance counts as not enough; a balance equal to or
			// above the cost opens the confirm dialog.
			if (bean.points > bean.my_points) {
				ToastUtils.show("积分不足");
			} else {
				// The prompt places the cost between two fixed texts. For example, a cost of 500
				// puts 500 between the question start and the rest of the sentence.
				String str = CommonHelper.appendIntAndString(new StringBuilder("是否使用"), bean.points, "积分兑换当前优惠券");
				new XXPopup(activity, str, new CouponExchangeClickListener(this, bean), new IntClickListener(7)).show();
			}
		}
	}
}
