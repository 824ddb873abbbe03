/*
 * When run, shows a LivePrizePop built from the context and PostPrize given to the constructor.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.bean.live_bean.PostPrize;
import com.fendenix.yaohs.main.page_home.live_2026.pop.LivePrizePop;
import com.fendenix.yaohs.main.page_home.live_2026.view.ActionCallback;

public final class PrizePopAction implements ActionCallback {
    public final int mode;
    public final Context context;
    public final PostPrize pd;

    public PrizePopAction(Context context, PostPrize pd, int mode) {
        this.mode = mode;
        this.context = context;
        this.pd = pd;
    }

    @Override
    public void onAction() {
        // Each call builds a new LivePrizePop instance.
        new LivePrizePop(context, pd).show();
    }
}
