/*
 * Runs the red-packet rain popup. iniCreateData takes a LuckyConfig from the first creation
 * argument. initView wires the header views and starts a countdown that drives LuckyFrameAnim
 * through ten frames. spawnDorvoDex places one packet, reusing a view from recycledViews when it
 * can, and animates it from above the screen to below it. At the end of each fall the packet is
 * detached and pooled, and scheduleSpawn queues the next packet only while running is set and
 * rootLayout is empty. onDismiss and onDestroy reset all three timers, and onDismiss also clears
 * running so the cycle stops.
 */
package com.fendenix.yaohs.tools.item_redyu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;


import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.Random;
import java.util.Stack;

import app.countdown.CountdownTimer;
import redpacket.lucky.LuckyConfig;
import redpacket.lucky.LuckyFlyListener;
import redpacket.lucky.LuckyFrameAnim;

import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;

/**
 * 红包雨弹窗
 */
public class XXRedyuLackyPop extends BaseXPopup {
    /**
     * Read by spawnDorvoDex, whose getSpeed value becomes each fall's duration in milliseconds.
     */
    public LuckyConfig config;
    public ImageView countdownImage;
    public CountdownTimer countDownTimer;
    public static final int initialState = 0;
    public FrameLayout rootLayout;
    public RelativeLayout topContainer;
    public ProgressBar progressBar;
    public ImageView closeButton;
    public int tapCount = 0;
    public int shownCount = 0;
    /**
     * secondTimer and thirdTimer are reset alongside countDownTimer in both teardown paths, and
     * set to null on dismiss.
     */
    public CountdownTimer secondTimer;
    public CountdownTimer thirdTimer;
    /**
     * Gate for scheduleSpawn; onDismiss sets it false.
     */
    public boolean running = false;
    /**
     * Holds only views already removed from rootLayout, because onAnimationEnd removes a view
     * before pushing it; spawnDorvoDex pops from here before building a new view.
     */
    public final Stack<XXDorvoDexView> recycledViews = new Stack<>();

    public XXRedyuLackyPop(Context context, Object... args) {
        super(context, 2, args);
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // Without an argument config stays null, and spawnDorvoDex would then fail when reading the
        // speed.
        if (objects != null && objects.length > 0) {
            config = (LuckyConfig) objects[0];
        }
    }

    @Override
    public final void initView() {
        super.initView();
        countdownImage = findViewById(R.id.lucky_root_djs);
        rootLayout = findViewById(R.id.lucky_root_lyout);
        topContainer = findViewById(R.id.lucky_top_container);
        progressBar = findViewById(R.id.lucky_progress_bar);
        // The bar starts full on a 0 to 100 scale.
        progressBar.setMax(100);
        progressBar.setProgress(100);
        closeButton = findViewById(R.id.lucky_close_btn);
        closeButton.setOnClickListener(new DispatchClickListener(this, 21));

        final int[] frames = {
                R.drawable.icon_redy_s10, R.drawable.icon_redy_s9, R.drawable.icon_redy_s8, R.drawable.icon_redy_s7,
                R.drawable.icon_redy_s6, R.drawable.icon_redy_s5, R.drawable.icon_redy_s4, R.drawable.icon_redy_s3, R.drawable.icon_redy_s2, R.drawable.icon_redy_s1
        };
        // The timer and LuckyFrameAnim both get 10000 and the timer steps by 1000L, which matches
        // the ten frames listed from s10 down to s1.
        countDownTimer = new CountdownTimer(10000, 1000L, new LuckyFrameAnim(this, 10000, frames));
        countDownTimer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Resets without setting the fields to null, unlike onDismiss.
            countDownTimer.reset();
        }
        if (secondTimer != null) {
            secondTimer.reset();
        }
        if (thirdTimer != null) {
            thirdTimer.reset();
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }
        if (secondTimer != null) {
            secondTimer.reset();
            secondTimer = null;
        }
        if (thirdTimer != null) {
            thirdTimer.reset();
            thirdTimer = null;
        }
        // Clearing running keeps the end of each fall from scheduling another spawn.
        running = false;
        // Cancels only the ViewPropertyAnimator of each child; ObjectAnimators started in
        // spawnDorvoDex are not reached this way.
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            rootLayout.getChildAt(i).animate().cancel();
        }
    }

    /**
     * Posts to the main looper so the spawn touches views on the UI thread. Because of the
     * empty-layout check, a new packet follows only after the last one is removed. For example,
     * the final packet's onAnimationEnd leaves a count of 0, so the next spawn runs 500 ms later.
     */
    public static void scheduleSpawn(XXRedyuLackyPop popup) {
        if (popup.running && popup.rootLayout.getChildCount() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> spawnDorvoDex(popup), 500L);
        }
    }

    public static void spawnDorvoDex(XXRedyuLackyPop pop) {
        XXDorvoDexView v;
        if (pop.recycledViews.isEmpty()) v = new XXDorvoDexView(pop.getContext());
        else v = pop.recycledViews.pop();
        // The packet's unscaled side is 80 dp; at density 3 that is 240 px.
        final int base = DensityUtils.dp2px(pop.getContext(), 80);
        final int screenW = DensityUtils.getScreenWidth(pop.getContext());
        // Scale lies in [0.8, 1.2). For example, nextFloat 0.5 gives 0.5 × 0.4 + 0.8 = 1.0.
        float scale = new Random().nextFloat() * 0.4F + 0.8F;
        v.setScaleX(scale);
        v.setScaleY(scale);
        // At base 240 and scale 1.1 this gives 264 px, the width used for overlap checks.
        final int scaledW = (int) (base * scale);
        final int margin = DensityUtils.dp2px(pop.getContext(), 15);
        Random rand = new Random();
        int bestX = 0;
        int bestOverlap = Integer.MAX_VALUE;
        // try a few random x positions and keep the one overlapping the fewest packets near the top
        for (int attempt = 0; attempt < 3; attempt++) {
            // Math.max keeps the nextInt bound at least 1 when the packet is as wide as the
            // screen, because nextInt rejects a bound of 0 or less. With screenW 1080 and scaledW
            // 264, candX falls in [0, 816).
            int candX = rand.nextInt(Math.max(1, screenW - scaledW));
            int overlapCount = 0;
            for (int i = 0; i < pop.rootLayout.getChildCount(); i++) {
                View ch = pop.rootLayout.getChildAt(i);
                if (!(ch instanceof XXDorvoDexView)) continue;
                // Packets already below the top third no longer crowd a new one, so they are
                // ignored.
                if (ch.getTranslationY() > DensityUtils.getScreenHeight(pop.getContext()) / 3.0F) continue;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ch.getLayoutParams();
                int chLeft = lp.leftMargin;
                int chW = (int) (ch.getScaleX() * lp.width);
                int chRight = chLeft + chW;
                // Both spans are widened by margin, so boxes that are less than 15 dp apart count
                // as overlapping. For example, with chLeft 100, chW 240 and margin 45, candX 380
                // overlaps (380 < 385) but candX 390 does not.
                if (candX < chRight + margin && (candX + scaledW + margin) > chLeft) ++overlapCount;
            }
            // A clear spot ends the search at once.
            if (overlapCount == 0) {
                bestX = candX;
                break;
            }
            // The first attempt always passes this test against MAX_VALUE, so bestX always holds
            // one of the tried positions.
            if (overlapCount < bestOverlap) {
                bestOverlap = overlapCount;
                bestX = candX;
            }
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        // A recycled view keeps its old params, while a fresh view has none yet.
        if (params == null)
            params = new FrameLayout.LayoutParams(base, base);
        params.width = base;
        params.height = base;
        params.leftMargin = bestX;
        // translationY adds to topMargin, so the view starts at -4 × base and ends at -2 × base +
        // screenHeight + 2 × base = screenHeight, just past the bottom edge.
        int startTop = -base * 2;
        params.topMargin = startTop;
        float targetTop = base * 2 + DensityUtils.getScreenHeight(pop.getContext());
        v.setLayoutParams(params);
        pop.rootLayout.addView(v);
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", startTop, targetTop);
        anim.setDuration((long) pop.config.getSpeed());
        anim.setInterpolator(new LinearInterpolator());
        // A packet that has fallen through is taken off the layout and kept for reuse.
        final XXDorvoDexView dex = v;
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed before scheduleSpawn runs so the child count can reach zero;
                // it is pushed first so the next spawn can reuse it.
                pop.rootLayout.removeView(dex);
                pop.recycledViews.push(dex);
                scheduleSpawn(pop);
            }
        });
        v.setOnViewChangeListener(new LuckyFlyListener(pop, v, anim));
        anim.start();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_redyu_xx;
    }
}
