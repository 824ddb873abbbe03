/*
 * Closes the feedback activity when clicked; it serves as the success popup's action after
 * feedback is sent.
 */
package com.fendenix.yaohs.main.page_min.feed;

import android.view.View;

public final class PopupFinishClickListener implements View.OnClickListener {

    public final NewFeedbackActivity owner;

    public PopupFinishClickListener(NewFeedbackActivity owner) {
        this.owner = owner;
    }

    public
    @Override
    final void onClick(View v) {
        owner.finish();
    }
}
