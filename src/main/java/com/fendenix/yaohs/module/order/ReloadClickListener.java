/*
 * Retries loading the order detail: a click shows the activity's loading view, then calls
 * loadOrder(false).
 */
package com.fendenix.yaohs.module.order;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        final OrderDetailActivity activity = this.activity;
        activity.showLoadingView();
        activity.loadOrder(false);
    }
    public final OrderDetailActivity activity;

    public ReloadClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }
}
