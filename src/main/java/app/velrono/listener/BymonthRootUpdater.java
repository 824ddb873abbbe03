/*
 * Updates the by-month screen's header. The total rebate goes through PriceFormatter.priceSpan
 * into priceView, and the rule text goes into msgView, which is shown only when that text is
 * non-empty. The code i is not read, and a missing or mistyped argument is caught and logged.
 */
package app.velrono.listener;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.velrono_bean.VelronoYueRoot;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBymonthActivity;
import com.fendenix.yaohs.tools.PriceFormatter;

/**
 * Fills the month summary header from a VelronoYueRoot delivered as objArr[0].
 */
public final class BymonthRootUpdater implements OnAppListener.OnViewChangeListener {
    public final VelronoBymonthActivity activity;

    public BymonthRootUpdater(VelronoBymonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        VelronoBymonthActivity velronoBymonthActivity = this.activity;
        try {
            VelronoYueRoot velronoYueRoot = (VelronoYueRoot) objArr[0];
            // priceView is updated first, so if a later step throws, the amount may already show
            // new data while the rule text does not.
            velronoBymonthActivity.priceView.setText(PriceFormatter.priceSpan(velronoYueRoot.rebateAmountAll));
            velronoBymonthActivity.msgView.setText(velronoYueRoot.rule);
            // TextUtils.isEmpty treats null and "" alike, so a missing rule hides the message line
            // instead of leaving a blank gap.
            velronoBymonthActivity.msgView.setVisibility(TextUtils.isEmpty(velronoYueRoot.rule) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
