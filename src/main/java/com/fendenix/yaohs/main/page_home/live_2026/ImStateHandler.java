/*
 * Receives IM state events and drives the room's IM session: a connect event (3) triggers login
 * with the credentials in the shared room info, a login event (9) joins the room's group, and the
 * other listed codes are forwarded to the LiveRoomCallback in callback. Live06PlayActivity fills
 * activity and callback when it starts or resumes and clears them on destroy, so events arriving
 * without a callback are dropped. Codes not in the switch are ignored.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.app.Activity;

import com.aliyun.im.interaction.ImLinkState;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.live_bean.ImAuth;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.gardevan.live.AliIMClass;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.tools.OnIMListener;

/**
 * IM 状态监听单例，把 IM 事件分发给当前直播间的 LiveRoomCallback
 */
public final class ImStateHandler implements OnIMListener.OnIMStateListener {

    public static ImStateHandler instance;
    public BaseXActivity activity;
    public LiveRoomCallback callback;
    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static ImStateHandler getInstance() {
        if (instance == null) {
            synchronized (ImStateHandler.class) {
                if (instance == null) instance = new ImStateHandler();
            }
        }
        return instance;
    }

    // 辅助方法：退出群组
    public void leaveGroup(OnIMListener.OnIMStateListener callback) {
        // Does nothing when no room info is loaded; otherwise leaves that room's im_group, handing
        // the given listener, not this handler, to the call.
        Video06DelBean roomInfo = Live06Class.getInstance().roomInfo;
        if (roomInfo == null) return;
        AliIMClass.getInstance().leaveGroup(roomInfo.im_group, callback);
    }

    @Override
    public void onIMCallback(int error, Object... status) {
        if (callback == null) return;

        Activity currentActivity = activity;
        // Events for a finishing activity are dropped; a null activity still lets events through
        // as long as callback is set.
        if (currentActivity != null && currentActivity.isFinishing()) return;

        switch (error) {
            case 3: // 连接成功 -> 执行登录
                Video06DelBean roomInfo = Live06Class.getInstance().roomInfo;
                // Login needs the full credential chain; if room info, im_auth or its auth is
                // missing, the connect event is ignored and no login is tried.
                if (roomInfo == null || roomInfo.im_auth == null || roomInfo.im_auth.auth == null)
                    return;
                ImAuth auth = roomInfo.im_auth.auth;
                AliIMClass.getInstance().login(auth.user_id, auth.nonce, auth.timestamp, auth.role, roomInfo.im_auth.app_token);
                break;
            case 9: // 登录成功 -> 加入群组
                AliIMClass.getInstance().joinGroup(Live06Class.getInstance().roomInfo.im_group);
                break;
            case 4: // 连接断开
                callback.onDisconnected();
                break;
            case 5: // 异地登录
                callback.onLoggedInElsewhere();
                break;
            case 37: // 直播状态
                callback.onLiveStatusChanged(((AliMsgBean)status[0]).is_live);
                break;
            case 22: // 聊天消息
                callback.onChatMessage((AliMsgBean) status[0]);
                break;
            case 39: // 抽奖消息
                callback.onPrizeMessage((AliMsgBean) status[0]);
                break;
            case 36: // 商品刷新
                callback.onGoodsClear();
                break;
            case 38: // 商品更新
                callback.onGoodsUpdate((AliMsgBean) status[0]);
                break;
            case 24: // 在线人数
                // 更新数据
                AliMsgBean errorBean = (AliMsgBean) status[0];
                Video06DelBean room = Live06Class.getInstance().roomInfo;
                // The online count is written into the shared room info first, so the refresh
                // triggered next works from the new value.
                room.real_online = errorBean.real_online;
                callback.onPlayRefresh();
                break;
            case 40: // 主播重连
                AliMsgBean errorBean1 = (AliMsgBean) status[0];
                callback.onHostReady(errorBean1.pushStatus);
                break;
            case 35: // 链路状态变化
                callback.onLinkStateChanged((ImLinkState) status[0]);
                break;
        }
    }
}
