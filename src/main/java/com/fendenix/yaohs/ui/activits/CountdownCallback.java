/*
 * Drives the countdown label of a code button for one of three timers, selected by mode. Modes 0
 * and 1 are the first and second code rows of a BindPhoneActivity, and any other mode is the
 * single row of an UpdatePsdActivity. While the timer ticks, the time text is shown in place of
 * the button; when it finishes, the text is hidden and the button is shown again.
 */
package com.fendenix.yaohs.ui.activits;

import app.countdown.TimerListener;

import com.fendenix.yaohs.base.BaseActivity;

public final class CountdownCallback implements TimerListener {

    public final BaseActivity activity;
    public final int mode;

    public CountdownCallback(BaseActivity baseActivity, int i) {
        mode = i;
        activity = baseActivity;
    }

    @Override
    public final void onFinish() {
        BaseActivity baseActivity = activity;
        switch (mode) {
            // setVisibility(8) is View.GONE and 0 is View.VISIBLE, so this swaps the countdown
            // text back to the code button.
            case 0:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) baseActivity;
                bindPhoneActivity.tvBtnTime1.setVisibility(8);
                bindPhoneActivity.tvBtnCode1.setVisibility(0);
                // Clearing the field leaves the activity holding no timer for this row.
                bindPhoneActivity.codeTimer1 = null;
                return;
            case 1:
                BindPhoneActivity secondBindPhoneActivity = (BindPhoneActivity) baseActivity;
                secondBindPhoneActivity.tvBtnTime2.setVisibility(8);
                secondBindPhoneActivity.tvBtnCode2.setVisibility(0);
                secondBindPhoneActivity.codeTimer2 = null;
                return;
            default:
                UpdatePsdActivity updatePsdActivity = (UpdatePsdActivity) baseActivity;
                updatePsdActivity.tvBtnTime.setVisibility(8);
                updatePsdActivity.tvBtnCode.setVisibility(0);
        }
    }

    @Override
    public final void onTick(long j) {
        BaseActivity baseActivity = activity;
        switch (mode) {
            case 0:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) baseActivity;
                bindPhoneActivity.tvBtnTime1.setVisibility(0);
                // Milliseconds left are shown as whole seconds, truncated: 59999 ms gives 59, and
                // a last tick under 1000 ms shows 0.
                bindPhoneActivity.tvBtnTime1.setText("还剩" + j / 1000L + "S");
                return;
            case 1:
                BindPhoneActivity secondBindPhoneActivity = (BindPhoneActivity) baseActivity;
                secondBindPhoneActivity.tvBtnTime2.setVisibility(0);
                secondBindPhoneActivity.tvBtnTime2.setText("还剩" + j / 1000L + "S");
                return;
            default:
                UpdatePsdActivity updatePsdActivity = (UpdatePsdActivity) baseActivity;
                updatePsdActivity.tvBtnTime.setVisibility(0);
                updatePsdActivity.tvBtnTime.setText("还剩" + j / 1000L + "S");
        }
    }
}
