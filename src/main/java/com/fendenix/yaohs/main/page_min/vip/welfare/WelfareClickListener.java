/*
 * Routes a click on the welfare page by the action code it was built with: DEFAULT_INDEX opens a
 * VipGmaiPop with argument 2 over the activity, and every other code calls the activity's
 * onBackPressed.
 */
package com.fendenix.yaohs.main.page_min.vip.welfare;

import android.view.View;

import com.fendenix.yaohs.main.page_min.vip.pop.VipGmaiPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class WelfareClickListener extends NoDoubleClickListener {

    public final int action;
    public final WelfareConfigActivity activity;

    public WelfareClickListener(WelfareConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {

            case WelfareConfigActivity.DEFAULT_INDEX:
                new VipGmaiPop(activity, 2).show();
                break;

            case WelfareConfigActivity.DEFAULT_INDEX + 1:
            // Codes that match neither case fall through to back.
            default:
                activity.onBackPressed();
                break;
        }
    }
}
