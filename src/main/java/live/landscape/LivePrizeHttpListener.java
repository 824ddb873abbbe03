/*
 * Handles the result of reloading the room's prize activity. On state 100 it reads the room info
 * held by Live06Class. If an activity list exists and time is above zero, it converts the prize
 * into a message bean stamped with that time and hands it to the message fragment. Other states
 * are ignored, unlike LiveInitHttpListener, which exits on failure.
 */
package live.landscape;

import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.bean.LivePrize;

/**
 * 【监听器】 活动信息回调
 */
public final class LivePrizeHttpListener implements OnAppListener.OnHttpListener {
    public final Live06PlayLandscapeActivity activity;

    public LivePrizeHttpListener(Live06PlayLandscapeActivity live06PlayLandscapeActivity) {
        this.activity = live06PlayLandscapeActivity;
    }

    @Override
    public final void onCallback(int state, Object... args) {
        if (state == 100) {
            Video06DelBean video06DelBean = Live06Class.getInstance().roomInfo;
            LivePrize livePrize = video06DelBean.activity_list;
            if (livePrize != null && video06DelBean.time > 0) {
                AliMsgBean aliMsgBean = JSONTools.modelAconvertoB(livePrize, AliMsgBean.class);
                aliMsgBean.send_time_minutes = video06DelBean.time;
                LandscapeMsgFragment landscapeMsgFragment = this.activity.playerController;
                // The overlay fragment may not exist yet, in which case the prize is dropped.
                if (landscapeMsgFragment != null) {
                    landscapeMsgFragment.handlePrizeMsg(aliMsgBean);
                }
            }
        }
    }
}
