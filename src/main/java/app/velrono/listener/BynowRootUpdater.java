/*
 * Updates the VelronoBynowActivity header from a VelronoRoot. The total rebate is formatted into
 * priceView, and the rule goes into msgView, which is visible only for a non-empty rule. The code
 * i is ignored, and exceptions are logged instead of propagated.
 */
package app.velrono.listener;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.velrono_bean.VelronoRoot;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBynowActivity;
import com.fendenix.yaohs.tools.PriceFormatter;

/**
 * Fills the summary header from a VelronoRoot delivered as objArr[0].
 */
public final class BynowRootUpdater implements OnAppListener.OnViewChangeListener {
    public final VelronoBynowActivity activity;

    public BynowRootUpdater(VelronoBynowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        VelronoBynowActivity velronoBynowActivity = this.activity;
        try {
            VelronoRoot velronoRoot = (VelronoRoot) objArr[0];
            // The amount is set first, so if setting the rule throws, the two fields can show data
            // from different updates.
            velronoBynowActivity.priceView.setText(PriceFormatter.priceSpan(velronoRoot.rebateAmountAll));
            velronoBynowActivity.msgView.setText(velronoRoot.rule);
            // GONE rather than INVISIBLE, so a null or empty rule takes up no space in the layout.
            velronoBynowActivity.msgView.setVisibility(TextUtils.isEmpty(velronoRoot.rule) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
