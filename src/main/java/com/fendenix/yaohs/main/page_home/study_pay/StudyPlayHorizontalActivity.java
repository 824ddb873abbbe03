package com.fendenix.yaohs.main.page_home.study_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.study_bean.StudyPayBean;
import com.gardevan.live.view.replay.ExoVideoView;

/**
 * Landscape player screen that borrows the shared video view from CountdownTimer rather than
 * making its own.
 */
public class StudyPlayHorizontalActivity extends BaseXActivity {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    public final boolean isOrientation() {
        return false;
    }

    public FrameLayout playLayout;
    public LinearLayout backView;

    @Override
    public final void initView() {
        super.initView();
        playLayout = findViewById(R.id.backv_live_lyout);
        backView = findViewById(R.id.backv_live_back);

        TextView title = findViewById(R.id.backv_live_name);
        // Needs payBean already set on the timer, or this cast and read fail.
        title.setText( ((StudyPayBean) CountdownTimer.getInstance().payBean).name);

        // The player view is moved into this layout first, then switched to landscape controls
        // with the full-screen button on.
        CountdownTimer.getInstance().backPlayer(playLayout);
        CountdownTimer timer = CountdownTimer.getInstance();
        timer.ensurePlayer();
        ((ExoVideoView) timer.videoView).setBtnScreen(true);
        CountdownTimer screenTimer = CountdownTimer.getInstance();
        screenTimer.ensurePlayer();
        ((ExoVideoView) screenTimer.videoView).getScreen().setOnClickListener(new StudyPlayHorizontalClickListener(StudyPlayHorizontalActivity.this,1));
    }

    @Override
    public final void initListener() {
        super.initListener();
        backView.setOnClickListener(new StudyPlayHorizontalClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // RESULT_OK lets the portrait screen see the return; there the request code 101 triggers
        // taking the player back. It is set before super finishes the screen, as the first
        // finish sends the result set by then.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();

        finish();
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_study_hl_play;
    }
}
