package callback;

import com.fendenix.yaohs.module.place.view.SureAddGiftView;

import java.util.TimerTask;

/**
 * The debounced refresh of {@link SureAddGiftView#scheduleRefresh()}: on the main thread, tells the
 * view's listener that the chosen gifts changed (OrderSureRefreshListener recomputes the totals).
 */
public final class DelayedRefreshTask extends TimerTask {
    public final SureAddGiftView giftView;

    public DelayedRefreshTask(SureAddGiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public final void run() {
        // TimerTask runs on the Timer's own thread, so the callback is posted to the view's
        // thread. Code 100 carries the gift data.
        giftView.post(() -> giftView.getListener().onCallback(100, giftView.getGiftPost()));
    }
}
