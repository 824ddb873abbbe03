/*
 * Vertical replay screen showing the anchor name and create time of the VideoListHBBean in
 * PlaybackHelper.secondary, with the shared player attached to rootLayout and its screen button
 * enabled. Back and screen clicks go to VBackPlayClickListener with flags 0 and 1. A back press
 * returns RESULT_OK and closes with alpha transitions; PlaybackHelper is not touched here.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.video_hf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.gardevan.live.view.replay.ExoVideoView;

import app.live.playback.PlaybackHelper;
import app.live.playback.VBackPlayClickListener;

public class VBackPlayActivity extends BaseXActivity {

    public static final int DEFAULT_FLAG = 0;

    public FrameLayout rootLayout;
    public LinearLayout backButton;
    public TextView liveNameView;
    public TextView liveTimeView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vertical_back_play;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    public final void initView() {
        super.initView();

        rootLayout = findViewById(R.id.backv_live_lyout);
        backButton = findViewById(R.id.backv_live_back);
        liveNameView = findViewById(R.id.backv_live_name);
        liveTimeView = findViewById(R.id.backv_live_time);

        // Requires secondary to hold a VideoListHBBean, since both text fields below are read from
        // it.
        PlaybackHelper.getInstance().attachVideoView(rootLayout);

        //主播名称
        liveNameView.setText(((VideoListHBBean) PlaybackHelper.getInstance().secondary).anchor_name);
        //直播时间
        liveTimeView.setText(((VideoListHBBean) PlaybackHelper.getInstance().secondary).create_time);

        // The screen button is enabled here, unlike on the horizontal screen; primary is read
        // again after each initVideoView.
        PlaybackHelper.getInstance().initVideoView();
        ((ExoVideoView) PlaybackHelper.getInstance().primary).setBtnScreen(true);

        PlaybackHelper.getInstance().initVideoView();
        ((ExoVideoView) PlaybackHelper.getInstance().primary).getScreen().setOnClickListener(new VBackPlayClickListener(this, 1));
    }

    @Override
    public final boolean isOrientation() {
        return false;
    }

    @Override
    public final void initListener() {
        super.initListener();

        backButton.setOnClickListener(new VBackPlayClickListener(this, 0));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The result is set before finish so the caller receives RESULT_OK with an empty Intent;
        // the transition override after finish replaces the default exit animation.
        setResult(RESULT_OK, new Intent());
        finish();
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }
}
