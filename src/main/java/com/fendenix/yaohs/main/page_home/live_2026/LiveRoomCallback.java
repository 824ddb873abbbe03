package com.fendenix.yaohs.main.page_home.live_2026;

import com.aliyun.im.interaction.ImLinkState;
import com.gardevan.live.bean.AliMsgBean;

/**
 * IM 业务回调接口，用于将状态变更从 ImStateHandler 传递回 Activity
 */
public interface LiveRoomCallback {
    void onDisconnected(); // 连接断开
    void onLoggedInElsewhere(); // 异地登录踢出
    /**
     * Only 0 means ended; any other value is handled as started and reloads the details.
     */
    void onLiveStatusChanged(int isLive); // 直播状态变更 (0:已结束)
    void onChatMessage(AliMsgBean msg); // 收到聊天消息
    void onPrizeMessage(AliMsgBean msg); // 收到抽奖消息
    void onGoodsClear(); // 商品列表刷新
    void onGoodsUpdate(AliMsgBean msg); // 商品状态更新 (置顶/秒杀)
    void onPlayRefresh(); // 在线人数刷新
    /**
     * Only pushStatus 1 shows the re-enter dialog.
     */
    void onHostReady(int pushStatus); // 主播准备完毕
    void onLinkStateChanged(ImLinkState linkState); // SDK 链路连接状态
}
