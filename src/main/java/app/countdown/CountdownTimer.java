/*
 * Counts down toward a deadline on the main thread: start sets endTime from the monotonic clock
 * and posts tickTask to a main-looper handler, and dispatchEvent turns tick, finish and cancel
 * events into listener callbacks. The state field makes repeat start calls no-ops while running;
 * reset removes pending posts, drops the listener so later dispatches do nothing, and marks the
 * timer finished.
 */
package app.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.tools.timer.XCountNewTimerState;

import live.goods.TickRunnable;

public final class CountdownTimer {
    public final long countDownInterval;
    public CountdownListener listener;
    public final long millisInFuture;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TickRunnable tickTask = new TickRunnable(this, 7);
    public long endTime;
    public XCountNewTimerState state = XCountNewTimerState.FINISH;

    public CountdownTimer(long millisInFuture, long countDownInterval, CountdownListener listener) {
        super();
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
    }

    public final void reset() {
        handler.removeCallbacks(tickTask);
        listener = null;
        state = XCountNewTimerState.FINISH;
    }

    public final void dispatchEvent(TimerEvent event, long... times) {
        if (this.listener == null) return;
        switch (event) {
            case TICK:
                long millis = times[0];
                // Rounds up, so 1500 ms left reports 2 seconds and 1000 ms reports 1; a TICK
                // dispatch must carry at least one time value or times[0] throws.
                long seconds = (long) Math.ceil(millis / 1000d);
                listener.onTickMillis(millis);
                listener.onTickSeconds(seconds);
                break;
            case FINISH:
                listener.onFinish();
                listener.onClickAction();
                LogUtils.e("onFinish()");
                break;
            case CANCEL:
                listener.onCancel();
                break;
        }
    }

    public final void start() {
        if (this.state != XCountNewTimerState.START) {
            // elapsedRealtime is unaffected by wall-clock changes, so editing the device clock
            // does not shift the deadline.
            this.endTime = SystemClock.elapsedRealtime() + this.millisInFuture;
            this.handler.post(this.tickTask);
            this.state = XCountNewTimerState.START;
        }
    }
}
