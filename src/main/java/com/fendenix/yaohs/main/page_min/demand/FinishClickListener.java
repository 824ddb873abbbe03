/*
 * Click listener that closes the given DemandAddActivity; it serves as the button action of the
 * success popup after a request is posted.
 */
package com.fendenix.yaohs.main.page_min.demand;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final DemandAddActivity dialogCallback;

    public FinishClickListener(DemandAddActivity dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void onClick(View v) {
        dialogCallback.finish();
    }
}
