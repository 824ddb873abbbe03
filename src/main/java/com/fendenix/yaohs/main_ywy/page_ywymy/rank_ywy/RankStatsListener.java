/*
 * Writes the monthly sales and total commission from a loaded RankRoot into RankActivity's two
 * summary text views.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.rank_ywy;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.RankRoot;
import com.fendenix.yaohs.tools.PriceFormatter;

public final class RankStatsListener implements OnAppListener.OnViewChangeListener {
    public final RankActivity activity;

    public RankStatsListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        // The code argument is ignored; only objects[0] is used.
        try {
            final RankRoot statsBean = (RankRoot) objects[0];
            this.activity.salesView.setText("本月销售额: " + PriceFormatter.priceSpanFromString(statsBean.total_sales));
            this.activity.commissionView.setText("总佣金: " + PriceFormatter.priceSpanFromString(statsBean.total_commission));
        }catch (Exception e){
            this.activity.salesView.setText("本月销售额: ¥0");
            this.activity.commissionView.setText("总佣金: ¥0");
        }
    }
}
