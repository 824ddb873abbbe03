package com.fendenix.yaohs.main.page_home.study_pay;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.bean.pay_bean.PayCardBean;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.module.pay_new.view.PayCardCallback;
import com.fendenix.yaohs.tools.item_redyu.XXRedyuLackyPop;
import com.gardevan.live.view.replay.ExoVideoView;
import com.youth.banner.listener.OnBannerListener;

import pay.adapter.PayStateHelper;

import java.util.List;

import app.codec.ActionRouter;
import app.countdown.TimerListener;
import app.dorvodex.click.DismissCallback;

/**
 * One class in several roles (the minified build merged them), picked by kind:
 * 17, a countdown: start(millis, interval, listener) ticks through CountDownHelper to the
 * TimerListener, stop/cancel end it;
 * 4, the click on a home recommend banner (owner: the adapter, data: its List of HomeBanner);
 * 14, the end of a red packet's burst animation (owner: XXRedyuLackyPop, data: the burst view);
 * 18, the pay-card callback of a CashCardView (owner: its PayStateHelper, data: its PayStateBean).
 * getInstance() is the study screens' shared video player (videoView, payBean).
 * The boolean of the constructors only told them apart in the minified build.
 */
public final class CountdownTimer implements OnBannerListener, PayCardCallback, DismissCallback {

    /**
     * Made by getInstance, and always of kind 0.
     */
    private static CountdownTimer instance;

    public final int kind;

    public TimerListener listener;
    public CountDownHelper timer;

    /** kind 18: the PayStateHelper and the PayStateBean of the card. */
    public Object stateHelper;
    public Object payState;

    /** kind 4 and 14: what the click or the animation end acts on. */
    public Object owner;
    public Object data;

    /** getInstance(): the shared player and the lesson it plays (StudyPayBean). */
    public ExoVideoView videoView;
    public Object payBean;

    public CountdownTimer(int kind, boolean unused) {
        this.kind = kind;
    }

    public CountdownTimer(Object owner, int kind, Object data, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        // Kind 18 reads its parts from stateHelper and payState, so owner and data are copied
        // there. Other kinds leave both null.
        if (kind == 18) {
            this.stateHelper = owner;
            this.payState = data;
        }
    }

    public static CountdownTimer getInstance() {
        if (instance == null) {
            // Kind 0 matches no branch in the callbacks below, so the shared instance only serves
            // the player and the countdown.
            instance = new CountdownTimer(0, false);
        }
        return instance;
    }

    /** Counts millisInFuture down, telling listener each countDownInterval; a running count is replaced. */
    public void start(long millisInFuture, long countDownInterval, TimerListener listener) {
        // Without this, the old helper would keep ticking. It was handed this object, so its ticks
        // would now reach the new listener.
        cancel();
        this.listener = listener;
        timer = new CountDownHelper(this, millisInFuture, countDownInterval);
        timer.start();
    }

    /** Ends the count; the listener hears nothing more. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Nulled so cancel can be repeated and does nothing once no count runs.
            timer = null;
        }
    }

    /** Ends the count and lets go of the listener. */
    public void stop() {
        cancel();
        listener = null;
    }

    /** Ends the count now, as if its time were up. */
    public void onFinished() {
        // Kept first so the listener still gets onFinish. Because the count is already stopped
        // when onFinish runs, the listener may start a new one from there.
        TimerListener finished = listener;
        cancel();
        if (finished != null) {
            finished.onFinish();
        }
    }

    /** Makes the shared player on first use. */
    public void ensurePlayer() {
        if (videoView == null) {
            // Made with MyApp.instance rather than a screen's context, so the player is not tied
            // to any one screen it moves between.
            videoView = new ExoVideoView(MyApp.instance);
        }
    }

    /** Shows the shared player, alone, in frame. */
    public void changeFrame(FrameLayout frame) {
        ensurePlayer();
        // Frame's other children are cleared only when the player is not already in it. If it is,
        // frame is left untouched.
        if (videoView.getParent() != frame) {
            frame.removeAllViews();
        }
        backPlayer(frame);
    }

    /** Moves the shared player from wherever it is into frame. */
    public void backPlayer(FrameLayout frame) {
        ensurePlayer();
        ViewParent parent = videoView.getParent();
        if (parent == frame) {
            return;
        }
        // A view that still has a parent cannot be added elsewhere, and addView would throw
        // IllegalStateException.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        frame.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void OnBannerClick(Object bannerData, int position) {
        if (kind == 4) {
            // position indexes data, the adapter's own list, not bannerData. The two must match in
            // length and order.
            ActionRouter.jumpByBanner(((BaseQuickAdapter) owner).getContext(), ((List<HomeBanner>) data).get(position));
        }
    }

    /** kind 18: the card chosen becomes the pay state's card, and that pay method the checked one. */
    @Override
    public void SelectCard(PayCardBean card) {
        if (kind == 18) {
            PayStateBean state = (PayStateBean) payState;
            state.selectedCard = card;
            PayStateHelper.updateCheckedState((PayStateHelper) stateHelper, state);
        }
    }

    @Override
    public void onDismiss() {
        if (kind == 14) {
            XXRedyuLackyPop pop = (XXRedyuLackyPop) owner;
            // The burst view is removed before the next spawn is scheduled, so finished bursts do
            // not pile up in rootLayout.
            pop.rootLayout.removeView((android.view.View) data);
            XXRedyuLackyPop.scheduleSpawn(pop);
        }
    }
}
