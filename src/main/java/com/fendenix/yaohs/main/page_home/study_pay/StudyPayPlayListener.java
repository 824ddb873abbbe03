/*
 * Starts playback of a chosen lesson when a view reports event 101 with a StudyPayBean. It stores
 * the bean on the shared CountdownTimer and moves the player into the activity's play layout. It
 * shows the cover if there is one, then loads and plays the video from the start and lets the
 * activity finish its player setup. Every other event code is ignored.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.study_bean.StudyPayBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.gardevan.live.view.replay.ExoVideoView;

public final class StudyPayPlayListener implements OnAppListener.OnViewChangeListener {
    public final StudyPayActivity activity;

    public StudyPayPlayListener(StudyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int index, Object... data) {
        switch (index) {
            case 101:
                StudyPayBean payBean = (StudyPayBean) data[0];
                LogUtils.e(payBean);

                StudyPayActivity studyPayActivity = activity;
                CountdownTimer player = CountdownTimer.getInstance();
                // Storing the bean here is what later lets StudyPayClickListener open the
                // landscape player, because that listener checks this field for null.
                player.payBean = payBean;
                player.ensurePlayer();

                // 更换Frame
                CountdownTimer.getInstance().changeFrame(studyPayActivity.playLayout);

                // 设置封面
                if (!TextUtils.isEmpty(payBean.cover)) {
                    player = CountdownTimer.getInstance();
                    player.ensurePlayer();
                    ImageLoader.loadGoodsImage(((ExoVideoView) player.videoView).setFm(), payBean.cover);
                    player = CountdownTimer.getInstance();
                    player.ensurePlayer();
                    ((ExoVideoView) player.videoView).setVisFM(true);
                }

                // 开始播放
                player = CountdownTimer.getInstance();
                // Each videoView use is preceded by getInstance and ensurePlayer. The start time
                // is set to 0 before setData, so the new lesson's video begins at zero.
                player.ensurePlayer();
                ((ExoVideoView) player.videoView).setStartTime(0);
                ((ExoVideoView) player.videoView).setData(payBean.video);
                player = CountdownTimer.getInstance();
                player.ensurePlayer();
                ((ExoVideoView) player.videoView).play();
                
                // Runs after play has been called, so the activity's setup sees a player that is
                // already loaded with this lesson.
                studyPayActivity.setupVideoPlayer();

                break;

            default:
                break;
        }
    }
}
