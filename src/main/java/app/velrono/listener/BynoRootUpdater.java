/*
 * Updates the VelronoBynoActivity header from a VelronoRoot. The total rebate is formatted into
 * priceView, and the rule goes into msgView, which is shown only for a non-empty rule. The code i
 * is ignored, and any failure is logged rather than rethrown.
 */
package app.velrono.listener;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.velrono_bean.VelronoRoot;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBynoActivity;
import com.fendenix.yaohs.tools.PriceFormatter;

/**
 * Fills the summary header from a VelronoRoot delivered as objArr[0].
 */
public final class BynoRootUpdater implements OnAppListener.OnViewChangeListener {
    public final VelronoBynoActivity activity;

    public BynoRootUpdater(VelronoBynoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        VelronoBynoActivity velronoBynoActivity = this.activity;
        try {
            VelronoRoot velronoRoot = (VelronoRoot) objArr[0];
            // The amount is written before the rule, so an exception after this line leaves a new
            // amount beside the old rule text.
            velronoBynoActivity.priceView.setText(PriceFormatter.priceSpan(velronoRoot.rebateAmountAll));
            velronoBynoActivity.msgView.setText(velronoRoot.rule);
            // Both null and "" hide the message line, so no empty gap stays on screen.
            velronoBynoActivity.msgView.setVisibility(TextUtils.isEmpty(velronoRoot.rule) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
