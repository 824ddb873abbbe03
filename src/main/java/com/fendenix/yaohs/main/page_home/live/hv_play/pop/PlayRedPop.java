/*
 * A red-rain popup with three panels: start, win and no-win. Its creation arguments give the
 * RedYuData and the live id. initView shows the start panel, spins the start image and schedules
 * PlayRedStartRunnable. That runnable posts the grab request and swaps to the win or no-win panel.
 * Every button ends at the start close view, and hide cancels any countdown and reports 114 to the
 * popup listener.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.gardevan.live.bean.RedYuData;
import live.ViewAnimations;

public class PlayRedPop extends BaseXPopup {

    public RedYuData redData;
    public String liveId;

    public FrameLayout startLayout;
    public ImageView startOkView;
    public ImageView startNoView;
    public TextView countView;
    public FrameLayout okLayout;
    public TextView okPriceView;
    public TextView redOkButton;
    public FrameLayout noLayout;
    public TextView redNoButton;

    public ObjectAnimator animator;

    public PlayRedPop(Context context, int theme, Object[] data) {
        super(context, theme, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);

        redData = (RedYuData) data[0];
        // String.valueOf accepts any type, so a numeric id becomes text, and a null argument
        // becomes "null".
        liveId = String.valueOf(data[1]);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_play_red;
    }

    @Override
    public final void initCreate() {
        super.initCreate();

        setAutoHide(false);
    }

    @Override
    public final void initView() {
        super.initView();

        startLayout = findViewById(R.id.pop_play_redst);
        startOkView = findViewById(R.id.pop_play_redst_ok);
        startNoView = findViewById(R.id.pop_play_redst_no);
        countView = findViewById(R.id.pop_play_redst_num);
        okLayout = findViewById(R.id.pop_play_redok);
        okPriceView = findViewById(R.id.pop_play_redok_price);
        redOkButton = findViewById(R.id.pop_play_redok_ok);
        noLayout = findViewById(R.id.pop_play_redno);
        redNoButton = findViewById(R.id.pop_play_redno_ok);

        // count is turned into text so it is shown as a number; the same count is later sent as
        // "clicks".
        countView.setText(redData.redRain.count + "");
        okLayout.setVisibility(View.GONE);
        noLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(startLayout);
        // The animator is kept so that each grab callback in PlayRedStartRunnable can pause it.
        animator = ViewAnimations.startRotation(startOkView);
        // grab the red rain packet one second after showing
        new Handler().postDelayed(new PlayRedStartRunnable(this), 1000);
    }

    /**
     * The fail code that PlayRedStartRunnable treats as a win.
     */
    public static final int ZERO = 0;

    /**
     * Created lazily by the first grab callback, null before that, and cancelled and cleared again
     * by hide.
     */
    public CountDownHelper countdownTimer;

    @Override
    public final void initListener() {
        super.initListener();

        // startNoView is the one close path; the result buttons reach it through
        // PlayPopButtonClickListener actions 0 and 1.
        startNoView.setOnClickListener(new PlayRedDismissClickListener(this));
        redNoButton.setOnClickListener(new PlayPopButtonClickListener(this,0));
        redOkButton.setOnClickListener(new PlayPopButtonClickListener(this,1));

    }

    @Override
    public final void hide() {
        super.hide();

        // hide can run before any grab response has created the countdown, so the null check is
        // needed; clearing the field keeps a second hide from cancelling it again.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        // Code 114 is reported after the base hide, on every call.
        getListener().onCallback(114);
    }
}
