/*
 * Routes countdown callbacks to one of several screen objects, chosen by the type number passed
 * with the target at construction. Type 0 drives the start screen, type 1 the prize popup's
 * auto-close text, type 2 the live badge view, and type 3 (with any other value) the other live
 * countdown view. onProgress and onTick refresh the displayed time, and onFinish hides the type 3
 * view. onClickAction performs each type's follow-up: entering the app, dismissing the popup,
 * showing the claim button, or closing the view and opening the lucky popup. Each branch casts the
 * stored target, so type and target must be passed as a matching pair.
 */
package app.click;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.widget.TextView;

import com.fendenix.yaohs.bean.live_bean.PostPrize;
import com.fendenix.yaohs.main.page_afront.start.StartActivity;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.LuckyPopAction;
import com.fendenix.yaohs.main.page_home.live_2026.pop.LivePrizePop;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbyView;
import com.fendenix.yaohs.main.page_home.live_2026.view.Marker;
import com.gardevan.live.bean.LivePrize;

import app.countdown.CountdownListener;

public final class LiveCountdownTask extends CountdownListener {
    /**
     * Held as Object and cast in each callback to the class its type expects; a target that does
     * not match its type fails with ClassCastException when that callback runs.
     */
    public final Object target;
    public final int type;

    @Override
    public void onProgress(long millis) {
        Object obj;
        // Only types 2 and 3 show progress, and both views receive the millisecond value
        // unchanged.
        switch (this.type) {
            case 2:
                obj = this.target;
                int i = LiveDhbView.DEFAULT_VALUE;
                ((LiveDhbView) obj).showRemainingTime(millis);
                return;
            case 3:
                obj = this.target;
                int i2 = LiveDhbyView.DEFAULT_FLAG;
                ((LiveDhbyView) obj).showRemainingTime(millis);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTick(long millis) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                // Whole seconds come from integer division, so 4999 ms reads as 4 and 999 ms as 0;
                // the suffix means "closes automatically after".
                String str = UiHelpers.appendWithSuffix(new StringBuilder(), millis / 1000, "s后自动关闭");
                LivePrizePop livePrizePop = (LivePrizePop) this.target;
                // Either tip view may be absent; each one is filled on its own, so both show the
                // same text when present.
                TextView textView = livePrizePop.okCloseTips;
                if (textView != null) {
                    textView.setText(str);
                }
                TextView textView2 = livePrizePop.noPrizeCloseTips;
                if (textView2 != null) {
                    textView2.setText(str);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFinish() {
        // Types 0 to 2 ignore the finish; every other value reaches the default branch and is
        // treated as the type 3 view.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                ((LiveDhbyView) this.target).setVisibility(8);
                return;
        }
    }

    @Override
    public void onClickAction() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // The flag is set before enterAppIfReady is called, so that call receives the
                // activity already marked as configured.
                StartActivity startActivity = (StartActivity) obj;
                startActivity.configReady = true;
                StartActivity.enterAppIfReady(startActivity);
                return;
            case 1:
                ((LivePrizePop) obj).dismiss();
                return;
            case 2:
                int i = LiveDhbView.DEFAULT_VALUE;
                // The countdown's end turns the badge into its claim button.
                ((LiveDhbView) obj).showClaimButton();
                return;
            default:
                int i2 = LiveDhbyView.DEFAULT_FLAG;
                // Zero remaining time is shown before the view is hidden. The lucky popup opens
                // only when a listener is attached, and that listener must be a LuckyPopAction
                // supplying the context, bean and prize.
                LiveDhbyView liveDhbyView = (LiveDhbyView) obj;
                liveDhbyView.showRemainingTime(0);
                liveDhbyView.setVisibility(8);
                Marker marker = liveDhbyView.listener;
                if (marker != null) {
                    LuckyPopAction callback = (LuckyPopAction) marker;
                    LivePrize livePrize = callback.bean;
                    PostPrize postPrize = callback.prize;
                    Live06Class.showLuckyPop(callback.context, livePrize, postPrize);
                    return;
                }
                return;
        }
    }

    private void pause(long millis) {
        switch (this.type) {
            default:
                return;
        }
    }

    private void stopCountdown() {
    }

    private void startCountdown() {
    }

    private void resetCountdown() {
    }

    private void resume(long millis) {
        switch (this.type) {
            default:
                return;
        }
    }

    private void seek(long millis) {
        switch (this.type) {
            default:
        }
    }

    /**
     * Both fields are final, so one task serves a single target and type for its whole lifetime.
     */
    public LiveCountdownTask(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }
}
