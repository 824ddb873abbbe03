/*
 * Turns IM events from ImStateHandler into updates on one Live06PlayActivity: top view refresh,
 * goods and chat updates, prize popups, a loading view tied to the link state, and dialogs for
 * disconnection, login elsewhere, live end and host ready.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.aliyun.im.interaction.ImLinkState;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXDialogPop;
import com.gardevan.live.bean.AliMsgBean;

public final class LiveRoomCallbackImpl implements LiveRoomCallback {
    public final Live06PlayActivity activity;

    public LiveRoomCallbackImpl(Live06PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayRefresh() {
        // 刷新顶部在线人数
        activity.topView.bind();
    }

    @Override
    public void onDisconnected() {
        // 显示重试弹窗
        BaseXPopup dialog = new XXDialogPop(activity).setDialog("连接已断开", "退出", "重试",
                new ExitActivityListener(this), new ReconnectListener());
        dialog.setAutoHide(false);
        dialog.show();
    }

    @Override
    public void onGoodsClear() {
        // 刷新商品列表
        if (activity.goodsFragment != null) {
            activity.goodsFragment.scheduleRefresh();
        }
    }

    @Override
    public void onGoodsUpdate(AliMsgBean msg) {
        // 商品置顶或秒杀状态更新
        if (activity.goodsFragment != null) {
            // A flash-sale update (is_flash 1) refreshes the whole list; any other only sets the
            // top flag of goodsId. Nothing happens before the goods fragment exists.
            if (msg.is_flash == 1) {
                activity.goodsFragment.scheduleRefresh();
            } else {
                activity.goodsFragment.setGoodsTop(msg.goodsId, msg.is_top);
            }
        }
    }

    @Override
    public void onLoggedInElsewhere() {
        // 异地登录踢下线
        Live06PlayActivity.showMessageDialog(activity, "该账户在其他设备登录");
    }

    @Override
    public void onPrizeMessage(AliMsgBean msg) {
        // 处理抽奖/补贴弹窗
        Live06Class.getInstance().handlePrize(activity, msg, activity.dhbView, activity.dhbyView);
    }

    @Override
    public void onChatMessage(AliMsgBean msg) {
        // 显示聊天消息
        if (activity.chatFragment != null) {
            activity.chatFragment.showMessage(msg);
        }
    }

    @Override
    public void onLiveStatusChanged(int isLive) {
        // 直播结束/开播
        if (isLive == 0) {
            // 结束
            Live06PlayActivity.showMessageDialog(activity, "直播已结束");
        } else {
            // 开始 (重新拉取详情)
            Live06Class.getInstance().loadRoomInfo(activity, new LiveDataCallback(activity, 1));
        }
    }

    @Override
    public void onLinkStateChanged(ImLinkState linkState) {
        // Every state other than CONNECTED shows the loading view.
        if(linkState.equals(ImLinkState.CONNECTED)){
            activity.hideLoadingView();
        }else {
            activity.showLoadingView();
        }
    }

    @Override
    public void onHostReady(int pushStatus) {
        // 主播准备完毕
        if(pushStatus == 1){
            Live06PlayActivity.showMessageDialog(activity, "主播已准备完毕，请重新进入直播间");
        }
    }


}
