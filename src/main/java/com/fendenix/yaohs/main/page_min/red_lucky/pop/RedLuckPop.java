/*
 * Runs one round of falling red envelopes in a popup. iniCreateData turns each award of the
 * LuckyRedyuBean passed as the first argument into a DorvoDexView, and initView starts a 3-second
 * countdown. dropDorvoDex places each envelope at a random horizontal spot and moves it at
 * constant speed from above the screen to below it, handing the animator to DropAnimListener and
 * DorvoDexChangeListener. showClickAnim plays a burst where an envelope is tapped. checkFinish
 * ends the round once every envelope has dropped and the root layout is empty.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.pop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.redyu_bean.LuckyRedyuBean;
import com.fendenix.yaohs.bean.redyu_bean.RedyuBean;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_min.red_lucky.view.AnimationImageView;
import com.fendenix.yaohs.main.page_min.red_lucky.view.DorvoDexView;
import com.fendenix.yaohs.tools.DensityUtils;

import app.pay.PayBridge;

import java.util.ArrayList;
import java.util.Random;

import redlucky.DropAnimListener;
import redlucky.DorvoDexChangeListener;
import redlucky.RedCheckTask;

public class RedLuckPop extends BaseXPopup {

    public LuckyRedyuBean luckyData;
    public FrameLayout luckyRootLayout;
    public ArrayList<DorvoDexView> dorvoDexViews;
    public LinearLayout timeLayout;
    /**
     * checkFinish compares this with dorvoDexViews.size(), so the round can end only once it
     * reaches that size.
     */
    public int dropIndex; //红包下落的顺序
    /**
     * Passed to ObjectAnimator.setDuration, so it is read as milliseconds.
     */
    public long dropDuration; //下落时长
    public  CountdownTimer countdownTimer; //倒计时
    public  CountdownTimer pendingTimer; //倒计时
    public ArrayList<DorvoDexView> pendingViews;
    public ImageView countdownIcon;
    public TextView timeText;

    public RedLuckPop(Context context, int themeResId, Object... args) {
        super(context, themeResId, args);
    }

    @Override
    public void initCreate() {
        super.initCreate();
        setAutoHide(false);
    }

    @Override
    public boolean onBackPressed() {
      return false;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try{
            // A missing argument, a wrong type or a failing award list lands in the catch, which
            // logs the error and hides the popup; dorvoDexViews may then hold only the views built
            // before the failure.
            luckyData = (LuckyRedyuBean)objects[0];
            dorvoDexViews = new ArrayList<>();
            // One DorvoDexView per award, in award order; dropIndex indexes into this list.
            for (int i = 0; i < luckyData.award.size(); i++) {
                RedyuBean bean = luckyData.award.get(i);
                DorvoDexView dorvoDexView = new DorvoDexView(getContext());
                dorvoDexView.setData(bean);
                dorvoDexViews.add(dorvoDexView);
            }
            // The cast drops any fraction, so a speed of 2500.9 gives a 2500 ms drop.
            dropDuration = (long) luckyData.getSpeed(); //下落时长
        }catch (Exception ex){
            LogUtils.e(ex);
            hide();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_red_lucky;
    }

    @Override
    public void initView() {
        super.initView();
        countdownIcon = findViewById(R.id.lucky_root_djs);
        luckyRootLayout = findViewById(R.id.lucky_root_lyout);
        timeLayout = findViewById(R.id.lucky_root_time_lyout);
        timeText = findViewById(R.id.lucky_root_time);
        // Created only when null, so a second initView reuses the same timer.
        if(countdownTimer == null) countdownTimer = new CountdownTimer(2+15,false);
        // Ticks every 1s for 3s; PayBridge shows the seconds left ("3S", "2S", "1S") in timeText.
        countdownTimer.start(3000L, 1000L, new PayBridge(this, (Object) new int[]{3}));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are cancelled here as well as in dismiss, so a countdown cannot keep running
        // after teardown.
        if(countdownTimer!=null) countdownTimer.cancel();
        if(pendingTimer!=null) pendingTimer.cancel();

    }

    /**
     * 所有红包都已下落且已移除时，延迟结束
     */
    public static void checkFinish(RedLuckPop pop) {
        LogUtils.e(pop.dropIndex + "   /   " + pop.dorvoDexViews.size());
        LogUtils.e(Integer.valueOf(pop.luckyRootLayout.getChildCount()));
        // Both conditions are needed: for example, with 5 envelopes, dropIndex 5 and one burst
        // still on screen, nothing happens; when that burst ends it removes its view and calls
        // this again, which then finishes.
        if (pop.luckyRootLayout.getChildCount() == 0 && pop.dropIndex >= pop.dorvoDexViews.size()) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new RedCheckTask(pop), 300L);
        }
    }

    /**
     * 在点击位置播放动画
     */
    public static void showClickAnim(RedLuckPop pop, FrameLayout layout, int[] location) {
        LogUtils.e(location);
        AnimationImageView animView = new AnimationImageView(pop.getContext());
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(110.0F),
                DensityUtils.dp2px(110.0F));
        // Shifts the 110dp burst 20dp up and left of the touch point; at density 3, location (300,
        // 500) gives margins (240, 440).
        params.setMargins(location[0] - DensityUtils.dp2px(20.0F), location[1] - DensityUtils.dp2px(20.0F), 0, 0);
        animView.setLayoutParams(params);
        layout.addView(animView);
        // When the burst ends its view is removed, and the round may then be over.
        animView.playBoomAnimation(() -> {
            layout.removeView(animView);
            checkFinish(pop);
        });
    }

    /**
     * 在随机水平位置添加红包，并从屏幕上方下落到屏幕下方
     */
    public static void dropDorvoDex(RedLuckPop pop, FrameLayout layout, DorvoDexView view) {
        Random random = new Random();
        // At 1080 px wide and density 3, range is 1080 − 270 = 810 and the bound is 810 + 30 =
        // 840, so left falls in 0..839; Random.nextInt throws if the bound is not positive.
        int range = DensityUtils.getScreenWidth(pop.getContext()) - DensityUtils.dip2px(pop.getContext(), 90);
        int left = random.nextInt(DensityUtils.dip2px(pop.getContext(), 10) + range);
        // The view is added first so the FrameLayout gives it LayoutParams, which the cast below
        // relies on.
        layout.addView(view);
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        Activity context = pop.getContext();
        float offset = 80;
        float startY = -DensityUtils.dip2px(context, offset);
        int screenHeight = DensityUtils.getScreenHeight(pop.getContext());
        // Starts 80dp above the top and ends 80dp below the bottom, so the envelope enters and
        // leaves fully out of sight; at density 3 on a 2400 px screen it moves from −240 to 2640
        // px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "TranslationY",
                new float[]{startY, DensityUtils.dip2px(pop.getContext(), offset) + screenHeight});
        animator.setDuration(pop.dropDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new DropAnimListener(pop, layout, view));
        animator.start();
        // This listener is given the running animator along with the view and the layout.
        view.setOnViewChangeListener(new DorvoDexChangeListener(pop, view, animator, layout));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //移除倒计时
        if(countdownTimer!=null) countdownTimer.cancel();
        if(pendingTimer!=null) pendingTimer.cancel();
    }


}
