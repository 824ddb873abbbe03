/*
 * Starts a draw from the start button: after checking the loaded event, it opens a RedLuckPop and
 * hands its result to PrizeDrawListener, which submits the draw.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedLuckPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

public final class LuckyStartClick extends NoDoubleClickListener {
    public final RedLuckyActivity activity;

    public LuckyStartClick(RedLuckyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(final View view) {
        //非正常状态。
        if (this.activity.luckyBean.state != 0)
            return;
        // Each failed check stops before the popup, so no draw is offered without a duration and
        // at least one award.
        if (this.activity.luckyBean.getRedAllTime() == 0) {
            ToastUtils.showToast("请设置活动时长");
            return;
        }
        if (ListUtils.isEmpty(this.activity.luckyBean.award)) {
            ToastUtils.showToast("暂无奖品");
            return;
        }

        RedLuckPop redLuckPop = new RedLuckPop(this.activity, 2, this.activity.luckyBean);
        redLuckPop.setOnViewChangeListener(new PrizeDrawListener(this));
        redLuckPop.show();
    }
}
