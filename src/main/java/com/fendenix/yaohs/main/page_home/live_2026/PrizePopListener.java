/*
 * Shows a LivePrizePop for the stored PostPrize when the callback reports position 100 with a
 * nonzero first status.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.PostPrize;
import com.fendenix.yaohs.main.page_home.live_2026.pop.LivePrizePop;

/**
 * 回调为 100 且状态非 0 时显示奖品弹窗
 */
public final class PrizePopListener implements OnAppListener.OnViewChangeListener {

    public final Context context;
    public final PostPrize pd;

    public PrizePopListener(Context context, PostPrize pd) {
        this.context = context;
        this.pd = pd;
    }

    @Override
    public void onCallback(int position, Object... status) {
        // status[0] must be an Integer; the zero check comes first, so a status of 0 blocks the
        // pop even at position 100.
        if ((int) status[0] == 0) return;
        if (position == 100) {
            new LivePrizePop(context, new Object[]{pd}).show();
        }
    }
}
