/*
 * Closes the activity held by the given FeedbackSendCallback when the attached view is clicked, by
 * calling finish on that callback's activity.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final FeedbackSendCallback callback;

    public FinishClickListener(FeedbackSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.activity.finish();
    }
}
