/*
 * One Runnable class serves the tasks of several screens: run switches on kind and casts target to
 * the type that kind expects. A target that does not match its kind therefore throws
 * ClassCastException when the task runs. Kinds with no case, such as 3, 5, 8 and 9, do nothing.
 */
package live.goods;

import android.os.SystemClock;
import android.view.View;

import app.countdown.CountdownTimer;
import app.countdown.TimerEvent;
import app.dorvodex.click.DismissCallback;
import app.pay.PayBridge;
import app.ui.adapter.MultiHolder;

import com.fendenix.yaohs.main.page_home.live_list.view.LiveShopView;
import com.fendenix.yaohs.tools.timer.XCountNewTimerState;

import console.ConsoleFragment;
import payresult.PayResultReporter;

/**
 * Posted tasks of several screens, told apart by kind:
 * 0 scrolls the live chat to its last message, 1 tells a dismiss callback that the animation ended,
 * 2 shows a live list item's shopping bar, 4 reports a failed payment, 6 ends the console page's
 * pull-to-refresh, 7 is the countdown timer's tick, 10 hides the pay bridge's loading dialog.
 */
public final class TickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                LiveChatFragment fragment = (LiveChatFragment) target;
                int count = fragment.msgView.adapter.getItemCount();
                // An empty list is skipped, since count - 1 would be -1.
                if (count > 0) {
                    fragment.msgView.msgList.scrollToPosition(count - 1);
                }
                break;
            }
            case 1:
                ((DismissCallback) target).onDismiss();
                break;
            case 2:
                ((LiveShopView) target).setVisibility(View.VISIBLE);
                break;
            case 4:
                // Same failure report as the other channels, made on the result screen's thread.
                PayResultReporter.report("-1", "支付失败，请重试。参考码：SDKWL1");
                break;
            case 6: {
                // The MultiHolder's delegate must be a ConsoleFragment. A null refreshLayout is
                // skipped.
                ConsoleFragment fragment = (ConsoleFragment) ((MultiHolder) target).delegate;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.finishRefresh();
                }
                break;
            }
            case 7: {
                CountdownTimer timer = (CountdownTimer) target;
                // Remaining time is measured on elapsedRealtime, so changes to the wall clock
                // don't move the end.
                long remaining = timer.endTime - SystemClock.elapsedRealtime();
                // At or past endTime it sets FINISH, dispatches the event and returns without
                // reposting, which ends the chain. Example: 350 ms left with a 1000 ms interval
                // reposts after 350 ms, and that run finishes.
                if (remaining <= 0) {
                    timer.state = XCountNewTimerState.FINISH;
                    timer.dispatchEvent(TimerEvent.FINISH);
                    return;
                }
                timer.dispatchEvent(TimerEvent.TICK, remaining);
                // The next tick comes after one interval, or at the end when less is left.
                timer.handler.postDelayed(this, Math.min(remaining, timer.countDownInterval));
                break;
            }
            case 10:
                ((PayBridge) target).dismissDialog();
                break;
            default:
                break;
        }
    }
}
