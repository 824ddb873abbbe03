/*
 * When a preset amount is tapped, its value is copied into the amount field with trailing zeros
 * trimmed, and focus moves there, so edit-time listeners on the field see the change.
 */
package com.fendenix.yaohs.main.page_min.recharge;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.rec_bean.RecPriceBean;
import com.fendenix.yaohs.tools.CommonUtils;

public final class RechargePriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public RechargePriceItemClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // priceList is the list priceAdapter draws, so the position indexes it directly.
        RecPriceBean recPriceBean = activity.priceList.get(position);
        activity.priceInput.setText(CommonUtils.trimTrailingZeros(recPriceBean.price));
        activity.priceInput.requestFocus();
    }
}
