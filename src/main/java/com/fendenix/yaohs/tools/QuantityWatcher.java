/*
 * Debounces edits to a quantity EditText. Each change cancels the pending DelayedUpdate, stores
 * the latest non-blank text in it and reposts it 500 ms later, so only the last edit in a burst
 * reaches updateAmount. updateAmount corrects the value through KeyboardUtils.calcQuantity and
 * writes it back with this watcher detached. It then optionally refreshes the promotion hint and
 * minimum-purchase tip and reports the corrected quantity as onCallback(100, quantity). The
 * constructor registers the watcher itself, and the Handler binds to the Looper of the thread that
 * constructs it.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.IGood;

import calc.CalcResult;
import math.DecimalMath;
import keyboard.KeyboardUtils;
import tips.TipUtils;
import toast.ToastUtils;

/**
 * 商品购买数量输入框监听：
 * 防抖 (500ms) 后按商品校正数量，并把校正后的数量写回输入框。
 */
public final class QuantityWatcher implements TextWatcher {

    /** 目标商品 */
    public final IGood good;
    /** 目标数量输入框 */
    public final EditText editText;
    /** 主线程处理器，用于 500ms 防抖 */
    public final Handler handler = new Handler();
    /** 防抖后执行的任务，携带最新输入 */
    public final DelayedUpdate delayedRunnable;
    /** 可选：显示提示文案的 TextView */
    public TextView popView;
    /** 可选：带促销信息的 PopAddBean */
    public PopAddBean popBean;
    /** 可选：计算完成后回调校正后的数量 */
    public OnAppListener.OnViewChangeListener viewChangeListener;

    /**
     * @param context  上下文（未使用）
     * @param editText 要监听的数量输入框
     * @param good     该输入框绑定的商品
     */
    public QuantityWatcher(Context context, EditText editText, IGood good) {
        this.editText = editText;
        this.good = good;
        this.delayedRunnable = new DelayedUpdate(this);
        editText.addTextChangedListener(this);
    }

    /** 校验数量、按商品校正并回写校正后的数量，给出起购提示。 */
    public void updateAmount(String input) {
        // Unparseable text is treated as 1, but "0" parses to 0 and goes to calcQuantity as is.
        double amount = 1;
        try {
            amount = Double.parseDouble(input);
        } catch (Exception e) {
            // 非法输入按 1 处理
        }
        IGood good = this.good;
        // Zero stock forces the field to "0" and returns before the calculation, the promotion
        // hint and the listener callback.
        if (good.getStockNum() == 0) {
            editText.removeTextChangedListener(this);
            editText.setText(CommonUtils.trimTrailingZeros("0"));
            editText.addTextChangedListener(this);
            ToastUtils.show("暂无库存");
            return;
        }
        CalcResult result = KeyboardUtils.calcQuantity(good, amount);
        // The corrected quantity loses its trailing zeros here, so 3.0 becomes "3".
        String text = CommonUtils.formatDouble(result.quantity);
        // The watcher is detached first because setText would otherwise call afterTextChanged and
        // schedule another correction 500 ms later.
        editText.removeTextChangedListener(this);
        editText.setText(CommonUtils.trimTrailingZeros(text));
        editText.addTextChangedListener(this);
        android.support.v4.media.session.UiHelpers.moveCursorToEnd(editText);
        // The hint and tip run only when popBean is set; a popView without popBean is never
        // updated.
        if (popBean != null) {
            if (popView != null) {
                String peiSong = DecimalMath.buildHint(popBean);
                popView.setText(peiSong);
                popView.setVisibility(TextUtils.isEmpty(peiSong) ? View.GONE : View.VISIBLE);
            }
            String message = "";
            PopAddBean popAddBean = this.popBean;
            if (popAddBean != null && popAddBean.promotionInfo != null && popAddBean.promotionInfo.getQg_number() > 0) {
                // For example, a qg_number of 5.0 produces "起购5、少于起订数量将按原价结算".
                message = "起购" + (CommonUtils.formatDouble(popAddBean.promotionInfo.getQg_number())) + "、少于起订数量将按原价结算";
            }
            if (!TextUtils.isEmpty(message)) TipUtils.show(message);
        }
        OnAppListener.OnViewChangeListener listener = viewChangeListener;
        if (listener == null) listener = new NoopViewChangeListener();
        // The callback fires on every run that passes the stock check, even when the corrected
        // value equals the input.
        listener.onCallback(100, result.quantity);
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不用
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不用
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.removeCallbacks(delayedRunnable);
        // Blank text only cancels the pending update, so a cleared field is left empty and is not
        // corrected.
        if (s.toString().trim().length() <= 0) return;
        String input = s.toString();
        // The single DelayedUpdate is reused, so overwriting its input before reposting means the
        // run that fires sees the newest text.
        delayedRunnable.input = input;
        handler.postDelayed(delayedRunnable, 500);
    }

    /** Corrects the quantity for the input it was last given. */
    public static final class DelayedUpdate implements Runnable {
        public final QuantityWatcher watcher;
        public String input;

        public DelayedUpdate(QuantityWatcher watcher) {
            this.watcher = watcher;
        }

        @Override
        public void run() {
            watcher.updateAmount(input);
        }
    }
}
