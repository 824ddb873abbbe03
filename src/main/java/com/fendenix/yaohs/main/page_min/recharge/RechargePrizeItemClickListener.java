/*
 * Selects a prize tier when its row is tapped. The selection mark moves to that tier, the preset
 * amounts are rebuilt with the following tier as their cap, and the tier's threshold is put in the
 * amount field. The last tier has no cap, so all four presets show.
 */
package com.fendenix.yaohs.main.page_min.recharge;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.CommonUtils;

public final class RechargePrizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public RechargePrizeItemClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected tier again skips the reselection and redraw, and only resets the
        // amount field.
        if (!activity.prizes.get(position).isClick) {
            for (int i = 0; i < activity.prizes.size(); i++) {
                activity.prizes.get(i).isClick = false;
            }
            activity.prizes.get(position).isClick = true;
            activity.prizeAdapter.notifyDataSetChanged();
            activity.fillPriceOptions(
                    activity.prizes.get(position),
                    activity.prizes.size() > position + 1 ? activity.prizes.get(position + 1) : null
            );
        }
        // The field always gets the tier's threshold, for example 100 for a tier starting at 100,
        // even after the user has typed another amount.
        activity.priceInput.setText(CommonUtils.formatDouble(activity.prizes.get(position).moneyPass));
        activity.priceInput.requestFocus();
    }
}
