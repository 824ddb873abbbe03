/*
 * Receives live room events for the landscape activity and routes them either to the activity or
 * to its message fragment (playerController). That fragment may be null, so every event bound for
 * it is dropped silently until the init listener creates it. Disconnect, login-elsewhere, end and
 * host-ready events open dialogs on the activity. A status change other than 0 reloads room info
 * through LiveInitHttpListener, which re-runs the whole setup path. Link state toggles the
 * activity's loading view.
 */
package live.landscape;

import com.aliyun.im.interaction.ImLinkState;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.main.page_home.live_2026.LiveRoomCallback;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;
import com.gardevan.live.bean.AliMsgBean;
import live.goods.LiveGoodsFragment;

public final class LivePlayEventHandler implements LiveRoomCallback {
    public final Live06PlayLandscapeActivity activity;

    public LivePlayEventHandler(Live06PlayLandscapeActivity activity) {
        this.activity = activity;
    }

    /**
     * This screen takes no action on this event.
     */
    @Override
    public final void onPlayRefresh() {
    }

    @Override
    public final void onDisconnected() {
        // Exit is wired to LandscapeCloseListener, which receives this handler to reach the
        // activity; retry is wired to ImReconnectListener.
        BaseXPopup popup = new XXDialogPop(this.activity).setDialog("连接已断开", "退出", "重试", new LandscapeCloseListener(this), new ImReconnectListener());
        popup.setAutoHide(false);
        popup.show();
    }

    @Override
    public final void onGoodsClear() {
        // A cleared goods list only schedules a refresh, and only when both the fragment and its
        // goods popup exist.
        LandscapeMsgFragment landscapeMsgFragment = this.activity.playerController;
        if (landscapeMsgFragment != null) {
            LiveGoodsFragment liveGoodsFragment = landscapeMsgFragment.goodsPopup;
            if (liveGoodsFragment != null) {
                liveGoodsFragment.scheduleRefresh();
            }
        }
    }


    @Override
    public final void onGoodsUpdate(AliMsgBean aliMsgBean) {
        LandscapeMsgFragment landscapeMsgFragment = this.activity.playerController;
        if (landscapeMsgFragment != null) {
            // Flash goods (is_flash 1) trigger a full refresh; any other update only changes the
            // top flag of the single goodsId.
            if (aliMsgBean.is_flash == 1) {
                LiveGoodsFragment liveGoodsFragment = landscapeMsgFragment.goodsPopup;
                if (liveGoodsFragment != null) {
                    liveGoodsFragment.scheduleRefresh();
                    return;
                }
                return;
            }
            int goodsId = aliMsgBean.goodsId;
            int isTop = aliMsgBean.is_top;
            LiveGoodsFragment liveGoodsFragment2 = landscapeMsgFragment.goodsPopup;
            if (liveGoodsFragment2 != null) {
                liveGoodsFragment2.setGoodsTop(goodsId, isTop);
            }
        }
    }


    @Override
    public final void onLoggedInElsewhere() {
        Live06PlayLandscapeActivity.showDialog(this.activity, "该账户在其他设备登录");
    }


    @Override
    public final void onPrizeMessage(AliMsgBean aliMsgBean) {
        LandscapeMsgFragment landscapeMsgFragment = this.activity.playerController;
        if (landscapeMsgFragment != null) {
            landscapeMsgFragment.handlePrizeMsg(aliMsgBean);
        }
    }

    @Override
    public final void onChatMessage(AliMsgBean aliMsgBean) {
        LandscapeMsgFragment landscapeMsgFragment = this.activity.playerController;
        if (landscapeMsgFragment != null) {
            landscapeMsgFragment.addMsg(aliMsgBean);
        }
    }

    @Override
    public final void onLiveStatusChanged(int status) {
        Live06PlayLandscapeActivity live06PlayLandscapeActivity = this.activity;
        // Status 0 ends the room with a dialog; any other value reloads room info, rebuilding the
        // player and overlay.
        if (status == 0) {
            Live06PlayLandscapeActivity.showDialog(live06PlayLandscapeActivity, "直播已结束");
        } else {
            int flag = Live06PlayLandscapeActivity.DEFAULT_FLAG;
            Live06Class.getInstance().loadRoomInfo(live06PlayLandscapeActivity, new LiveInitHttpListener(live06PlayLandscapeActivity));
        }
    }

    @Override
    public final void onLinkStateChanged(ImLinkState imLinkState) {
        // Every state other than CONNECTED shows the loading view, so it stays visible while
        // reconnecting.
        if (imLinkState.equals(ImLinkState.CONNECTED)) {
            this.activity.hideLoadingView();
        } else {
            this.activity.showLoadingView();
        }
    }

    @Override
    public final void onHostReady(int state) {
        // Only state 1 prompts the viewer; other states are ignored.
        if (state == 1) {
            Live06PlayLandscapeActivity.showDialog(this.activity, "主播已准备完毕，请重新进入直播间");
        }
    }
}
