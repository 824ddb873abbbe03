/*
 * Connects a timer to a MinnTimeView. Each tick advances the view through MinnTimeView.tick, and
 * the end of the countdown reports code 100 to the view's listener.
 */
package app.minn.click;

import app.countdown.TimerListener;

import com.fendenix.yaohs.main.page_min.min_new.view.MinnTimeView;

public final class CountdownCallback implements TimerListener {
    public final MinnTimeView timeView;
    public CountdownCallback(MinnTimeView timeView) {
        this.timeView = timeView;
    }
    @Override
    public final void onTick(long date) {
        try {
            // Any exception thrown by tick is caught and dropped here, so it never propagates out
            // of onTick.
            MinnTimeView.tick(timeView);
        } catch (Exception e) { }
    }

    @Override
    public final void onFinish() {
        timeView.getListener().onCallback(100);
    }
}
