/*
 * When fired, whatever the code and arguments, hides the time area, sets event state 2 and shows
 * the matching button image, after which LuckyStartClick ignores clicks.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class TimeEndListener implements OnAppListener.OnViewChangeListener {
    public final RedRainInfoCallback owner;

    public TimeEndListener(RedRainInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        this.owner.activity.timeLayout.setVisibility(View.GONE);
        this.owner.activity.luckyBean.state = 2;
        this.owner.activity.updateButtonState(2);
    }
}
