package com.fendenix.yaohs.main.page_min.recharge;

import android.text.Editable;
import android.text.TextWatcher;

import app.click.DeferredUiTask;

/**
 * Watches the recharge amount input: each edit cancels the pending format task and schedules a new
 * one 500 ms later, which parses the text into activity.amount and writes it back formatted.
 */
public final class RechargeAmountWatcher implements TextWatcher {
    public final RechargeActivity activity;

    public RechargeAmountWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit drops the pending task, so only an edit followed by 500 ms of quiet gets
        // formatted. Typing "1", "2", "3" quickly formats once.
        if (activity.hideTask != null) {
            activity.handler.removeCallbacks(activity.hideTask);
        }
        // DeferredUiTask action 13 formats the amount for this watcher's activity.
        activity.hideTask = new DeferredUiTask(this, 13);
        activity.handler.postDelayed(activity.hideTask, 500);
    }
}
