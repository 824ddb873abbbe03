/*
 * Handles taps on the landscape player screen, with double taps filtered out by the base class.
 * Mode 0 goes back directly; any other mode simulates a tap on the activity's back view, running
 * whatever listener that view has.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class StudyPlayHorizontalClickListener extends NoDoubleClickListener {
    public final StudyPlayHorizontalActivity activity;

    public final int mode;

    public StudyPlayHorizontalClickListener(StudyPlayHorizontalActivity activity, int mode) {
        super();

        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        StudyPlayHorizontalActivity horizontalActivity = activity;
        switch (mode) {
            case 0:
                horizontalActivity.onBackPressed();
                break;

            default:
                horizontalActivity.backView.performClick();
                break;
        }
    }


}
