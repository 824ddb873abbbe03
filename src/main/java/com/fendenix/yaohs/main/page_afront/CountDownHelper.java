/*
 * One countdown timer subclass drives several screens: the constructor chosen fixes the total time
 * and an index, and onTick and onFinish switch on that index to cast the stored object back to its
 * real type and update it. Indexes 0–4 and 6–7 lock a code button showing the seconds left, then
 * restore its label and re-enable it at the end. Index 5 counts down the red-packet popup's two
 * buttons and hides the popup, and 8 waits silently and then collapses the live shop tip. The
 * default branch, reached with index 9 from the CountdownTimer constructor, forwards both calls to
 * that timer's listener. The index callers pass must match the object's type, or the cast throws
 * ClassCastException.
 */
package com.fendenix.yaohs.main.page_afront;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.countdown.TimerListener;
import app.privatro.PrivaTroHideListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.main.page_afront.replace.Replace1Activity;
import com.fendenix.yaohs.main.page_afront.replace.Replace2Activity;
import com.fendenix.yaohs.main.page_home.live.hv_play.pop.PlayRedPop;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.shop.PrivaTroFramView;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.module.pay_new.pop.AddBankCardPop;
import com.fendenix.yaohs.module.pay_new.pop.CardPayCodePop;

import java.util.ArrayList;

// 验证码按钮、弹窗与直播商品提示共用的倒计时
public final class CountDownHelper extends CountDownTimer {
    // 0-4 各页面验证码按钮，5 红包弹窗，6-7 支付弹窗，8 直播商品提示，其余转交外部回调
    public final int index;
    /**
     * Holds whichever screen, popup, view or timer the index refers to; typed as Object so one
     * field serves every constructor, and each branch casts it back.
     */
    public final Object activity;

    /**
     * Screens get 30 s counted in 1 s steps; the caller must pass the index whose branch casts to
     * this activity's type (0–4 in the switches).
     */
    public CountDownHelper(BaseXActivity activity, int index) {
        super(30000L, 1000L);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Popups get 60 s in 1 s steps; the popup branches in the switches are 6 and 7.
     */
    public CountDownHelper(BaseXPopup popup, int index) {
        super(60000L, 1000L);
        this.index = index;
        this.activity = popup;
    }

    /**
     * Duration and interval come from the caller, and index 9 sends both callbacks to the default
     * branches, which read timer.listener.
     */
    public CountDownHelper(CountdownTimer timer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.index = 9;
        this.activity = timer;
    }

    /**
     * Fixed 5 s lifetime for the shop tip; index 8 ticks do nothing, so only onFinish has an
     * effect.
     */
    public CountDownHelper(PrivaTroFramView view) {
        super(5000L, 1000L);
        this.index = 8;
        this.activity = view;
    }

    /**
     * 11 s in 1 s steps; with index 5 a tick at 7,400 ms left labels the buttons 收下(7) and 知道了(7).
     */
    public CountDownHelper(PlayRedPop pop) {
        super(11000L, 1000L);
        this.index = 5;
        this.activity = pop;
    }

    // 倒计时每次更新时，刷新对应界面的剩余秒数
    @Override
    public final void onTick(long j) {
        // j is the remaining milliseconds and integer division truncates, so 12,700 ms shows as
        // 12. The code-button branches set clickable false on every tick, keeping the button from
        // taking taps until onFinish re-enables it.
        switch (index) {
            case 0: {
                ForgetActivity forgetActivity = (ForgetActivity) activity;
                forgetActivity.sendCodeButton.setClickable(false);
                forgetActivity.sendCodeButton.setText("重新获取(" + (j / 1000) + ")");
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) activity;
                loginActivity.sendCodeButton.setClickable(false);
                loginActivity.sendCodeButton.setText("重新获取(" + (j / 1000) + ")");
                return;
            }
            case 2: {
                Register1Activity registerActivity = (Register1Activity) activity;
                registerActivity.sendCodeButton.setClickable(false);
                registerActivity.sendCodeButton.setText("重新获取(" + (j / 1000) + ")");
                return;
            }
            case 3: {
                Replace1Activity replaceActivity = (Replace1Activity) activity;
                replaceActivity.sendCodeButton.setClickable(false);
                replaceActivity.sendCodeButton.setText("重新获取(" + (j / 1000) + ")");
                return;
            }
            case 4: {
                Replace2Activity replaceActivity = (Replace2Activity) activity;
                replaceActivity.sendCodeButton.setClickable(false);
                replaceActivity.sendCodeButton.setText("重新获取(" + (j / 1000) + ")");
                return;
            }
            case 5: {
                long seconds = j / 1000;
                PlayRedPop pop = (PlayRedPop) activity;
                pop.redOkButton.setText("收下(" + seconds + ")");
                pop.redNoButton.setText("知道了(" + seconds + ")");
                return;
            }
            case 6: {
                AddBankCardPop pop = (AddBankCardPop) activity;
                pop.getCodeButton.setClickable(false);
                pop.getCodeButton.setText("重新获取(" + (j / 1000) + ")");
                return;
            }
            case 7: {
                CardPayCodePop pop = (CardPayCodePop) activity;
                pop.getCodeButton.setClickable(false);
                // This popup's label adds an s suffix and uses color C4 while counting; onFinish
                // switches it to C1.
                pop.getCodeButton.setText("重新发送(" + (j / 1000) + "s)");
                pop.getCodeButton.setTextColor(pop.getContext().getResources().getColor(R.color.C4));
                return;
            }
            // The shop tip shows no countdown, so its ticks are ignored.
            case 8:
                break;
            default: {
                // The cast to CountdownTimer holds only for instances built by the CountdownTimer
                // constructor; a null listener skips the tick.
                TimerListener listener = (TimerListener) ((CountdownTimer) activity).listener;
                if (listener != null) {
                    listener.onTick(j);
                }
                break;
            }
        }
    }

    // 倒计时结束时，恢复按钮文字并允许再次点击，或收起对应界面
    @Override
    public final void onFinish() {
        switch (index) {
            case 0: {
                ForgetActivity forgetActivity = (ForgetActivity) activity;
                forgetActivity.sendCodeButton.setText("获取验证码");
                forgetActivity.sendCodeButton.setClickable(true);
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) activity;
                loginActivity.sendCodeButton.setText("获取验证码");
                loginActivity.sendCodeButton.setClickable(true);
                return;
            }
            case 2: {
                Register1Activity registerActivity = (Register1Activity) activity;
                registerActivity.sendCodeButton.setText("获取验证码");
                registerActivity.sendCodeButton.setClickable(true);
                return;
            }
            case 3: {
                Replace1Activity replaceActivity = (Replace1Activity) activity;
                replaceActivity.sendCodeButton.setText("获取验证码");
                replaceActivity.sendCodeButton.setClickable(true);
                return;
            }
            case 4: {
                Replace2Activity replaceActivity = (Replace2Activity) activity;
                replaceActivity.sendCodeButton.setText("获取验证码");
                replaceActivity.sendCodeButton.setClickable(true);
                return;
            }
            // The red-packet popup is hidden when its 11 s run out instead of restoring any label.
            case 5:
                ((PlayRedPop) activity).hide();
                return;
            case 6: {
                AddBankCardPop pop = (AddBankCardPop) activity;
                pop.getCodeButton.setText("获取验证码");
                pop.getCodeButton.setClickable(true);
                return;
            }
            case 7: {
                CardPayCodePop pop = (CardPayCodePop) activity;
                pop.getCodeButton.setText("重新发送验证码");
                pop.getCodeButton.setClickable(true);
                pop.getCodeButton.setTextColor(pop.getContext().getResources().getColor(R.color.C1));
                return;
            }
            case 8: {
                PrivaTroFramView shopView = (PrivaTroFramView) activity;
                // A null tag means the tip has not started collapsing; the "clear" tag set below
                // keeps a second finish from animating it again.
                if (shopView.currentShop.getTag() == null) {
                    ArrayList tips = shopView.shopViews;
                    View tipView = shopView.currentShop;
                    // Pivot at the left edge and bottom, so the tip shrinks toward its bottom-left
                    // corner.
                    tipView.setPivotX(0.0f);
                    tipView.setPivotY(tipView.getHeight());
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(tipView, "scaleX", 1.0f, 0.0f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(tipView, "scaleY", 1.0f, 0.0f);
                    set.setDuration(450);
                    set.setInterpolator(new DecelerateInterpolator());
                    // Both axes scale together from 1 to 0 over 450 ms, slowing toward the end.
                    set.play(scaleX).with(scaleY);
                    set.addListener(new CollapseEndListener(tipView, tips));
                    set.addListener(new PrivaTroHideListener(this));
                    set.start();
                    // Set right after start, before the animation ends, so repeats are blocked at
                    // once.
                    shopView.currentShop.setTag("clear");
                }
                // Runs whether or not the collapse started.
                cancel();
                return;
            }
            default: {
                // As in onTick, this needs a CountdownTimer in activity; the listener's onFinish
                // is skipped when none is set.
                TimerListener listener = (TimerListener) ((CountdownTimer) activity).listener;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
        }
    }
}
