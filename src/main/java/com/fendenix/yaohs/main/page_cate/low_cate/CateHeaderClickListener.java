/*
 * Handles the two header buttons of CateFragment: clickType 0 opens the message page, and any
 * other value opens HuntNewActivity. Both are started from the fragment's context, and taps arrive
 * through onNoDoubleClick from the NoDoubleClickListener base.
 */
package com.fendenix.yaohs.main.page_cate.low_cate;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.main.page_min.msg.MsgActivity;
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class CateHeaderClickListener extends NoDoubleClickListener {
    public final int clickType;
    public final CateFragment fragment;

    public CateHeaderClickListener(CateFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        CateFragment fragment = this.fragment;
        // The fragment passes 1 for the search button, which takes the default branch.
        switch (clickType) {
            case 0:
                UiHelpers.startActivity(fragment.getContext(), MsgActivity.class);
                break;
            default:
                HuntNewActivity.launch(fragment.getContext());
        }
    }
}
