/*
 * Handles taps on the lesson screen, with double taps filtered out by the base class. The action
 * is chosen by the mode fixed at construction: mode 0 goes back, and every other mode opens the
 * landscape player.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import android.content.Intent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.study_bean.StudyPayBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class StudyPayClickListener extends NoDoubleClickListener {
    public final StudyPayActivity activity;

    /**
     * Read on each tap in onNoDoubleClick; only 0 means back, and any other value means the
     * landscape-player action.
     */
    public final int mode;

    public StudyPayClickListener(StudyPayActivity activity, int mode) {
        super();

        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        StudyPayActivity studyPayActivity = activity;
        switch (mode) {
            case 0:
                studyPayActivity.onBackPressed();
                break;

            default:
                LogUtils.e("getScreen()");
                // Opens the landscape player once a lesson is loaded
                StudyPayBean bean = (StudyPayBean) CountdownTimer.getInstance().payBean;
                // A null payBean means no lesson has been handed to the shared CountdownTimer yet,
                // so the tap does nothing. 101 is the request code under which this activity
                // receives the landscape screen's result.
                if (bean != null) {
                    Intent intent = new Intent(studyPayActivity, StudyPlayHorizontalActivity.class);
                    studyPayActivity.startActivityForResult(intent, 101);
                    studyPayActivity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                }
                break;
        }
    }


}
