/*
 * Handles the result of loading room info for the landscape player. State 100 counts as success:
 * it reads the room info held by the Live06Class singleton, opens the IM session, then starts or
 * prepares the player. It mounts the message overlay fragment and finally passes any running prize
 * activity to that fragment. Any other state closes the activity. LivePlayEventHandler builds this
 * listener again when the live status changes, so this path can run more than once for the same
 * activity.
 */
package live.landscape;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.LiveUrl;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;
import com.gardevan.live.AliIMClass;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.bean.LivePrize;

/**
 * 【监听器】 初始化信息
 */
public final class LiveInitHttpListener implements OnAppListener.OnHttpListener {
    public final Live06PlayLandscapeActivity activity;

    public LiveInitHttpListener(Live06PlayLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int state, Object... args) {
        Live06PlayLandscapeActivity activity = this.activity;
        if (state == 100) {
            Video06DelBean video06DelBean = Live06Class.getInstance().roomInfo;
            // The IM session is built from the room's app id and signature on every successful
            // load, before the player and overlay are touched.
            AliIMClass.getInstance().createIM(activity, video06DelBean.im_appid, video06DelBean.im_sig);

            LiveUrl url;
            // Live playback needs status 1 and a non-empty play_artc URL. For example, status 0
            // with a URL object skips the start call and falls to setPlayData with the cover and
            // that URL. A null url does neither.
            if (video06DelBean.status == 1 && (url = video06DelBean.url) != null && !TextUtils.isEmpty(url.play_artc)) {
                Live06Class live06Class = Live06Class.getInstance();
                // initPlayer runs before each playerView access so the view is in place when it is
                // used.
                live06Class.initPlayer();
                live06Class.playerView.setCover(video06DelBean.room_cover);
                Live06Class live06Class2 = Live06Class.getInstance();
                live06Class2.initPlayer();
                live06Class2.playerView.start(video06DelBean.url.play_artc);
            } else if (video06DelBean.url != null) {
                Live06Class live06Class = Live06Class.getInstance();
                live06Class.initPlayer();
                live06Class.playerView.setPlayData(video06DelBean.room_cover, video06DelBean.url.play_artc);
            }
            // The fragment is kept on the activity and reused across reloads; it is only created
            // when missing, and replace re-mounts it under the tag "msg".
            if (activity.playerController == null) {
                activity.playerController = new LandscapeMsgFragment();
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = android.support.v4.media.session.UiHelpers.beginTransaction(supportFragmentManager, supportFragmentManager);
            transaction.replace(R.id.view_msg_overlay, activity.playerController, "msg");
            // Allowing state loss lets the commit go through even if this HTTP callback arrives
            // after the activity saved its state.
            transaction.commitAllowingStateLoss();
            // Reset after the commit request, so a reused fragment starts from a clean state on
            // every reload.
            activity.playerController.resetState();

            LivePrize livePrize = video06DelBean.activity_list;
            // A prize is shown only when an activity list exists and time is above zero; the room
            // time is copied into send_time_minutes, e.g. time 5 gives 5.
            if (livePrize != null && video06DelBean.time > 0) {
                AliMsgBean aliMsgBean = JSONTools.modelAconvertoB(livePrize, AliMsgBean.class);
                aliMsgBean.send_time_minutes = video06DelBean.time;
                LandscapeMsgFragment landscapeMsgFragment = activity.playerController;
                if (landscapeMsgFragment != null) {
                    landscapeMsgFragment.handlePrizeMsg(aliMsgBean);
                }
            }
        } else {
            int flag = Live06PlayLandscapeActivity.DEFAULT_FLAG;
            activity.exitWithAnimation();
        }
    }
}
