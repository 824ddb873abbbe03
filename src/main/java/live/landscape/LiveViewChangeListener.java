/*
 * Click handler for the landscape message overlay, with two roles chosen by mode. Mode 0 receives
 * input-bar actions by code: send chat, toggle the message list, and open or close the goods
 * panel. Any other mode flushes the fragment's queue of cached messages into the list, then posts
 * a LiveMessageRunnable to redraw and clear the queue.
 */
package live.landscape;

import app.util.ListUtils;

import android.text.TextUtils;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.ImSendBean;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.gardevan.live.bean.AliMsgBean;
import session.UserSession;

/**
 * 消息布局点击
 */
public final class LiveViewChangeListener implements OnAppListener.OnViewChangeListener {
    // 0：消息栏操作回调，其他：显示缓存消息
    public final int mode;
    public final LandscapeMsgFragment liveRoom;

    public LiveViewChangeListener(LandscapeMsgFragment landscapeMsgFragment, int mode) {
        this.mode = mode;
        this.liveRoom = landscapeMsgFragment;
    }

    @Override
    public final void onCallback(int code, Object[] args) {
        switch (this.mode) {
            case 0:
                LandscapeMsgFragment landscapeMsgFragment = this.liveRoom;
                switch (code) {
                    // Code 100 sends args[0] as chat; empty text is ignored before anything
                    // changes.
                    case 100:
                        String content = args[0].toString();
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        boolean autoScroll = landscapeMsgFragment.autoScroll;
                        // If the message list is hidden, sending first shows it again and updates
                        // the danmu icon, so the sender sees the chat.
                        if (!autoScroll) {
                            landscapeMsgFragment.autoScroll = !autoScroll;
                            landscapeMsgFragment.msgView.setVisibility(!autoScroll ? 0 : 8);
                            landscapeMsgFragment.editView.setDanmuIcon(landscapeMsgFragment.autoScroll);
                        }
                        ImSendBean imSendBean = new ImSendBean();
                        // Sender identity comes from the login session, and the room id comes from
                        // the current room info in Live06Class.
                        imSendBean.business_name = UserSession.getLoginInfo().user_info.business_name;
                        imSendBean.user_sn = UserSession.getLoginInfo().user_info.user_sn;
                        imSendBean.room_id = Live06Class.getInstance().roomInfo.id;
                        imSendBean.content = content;
                        Live06Class.getInstance().sendChat(imSendBean);
                        return;
                    case 101:
                    // Codes 101, 105 and any unknown code do nothing.
                    case 105:
                    default:
                        return;
                    case 102:
                        // Toggles the list: true becomes false and hides it (8), false becomes
                        // true and shows it (0); the icon follows the new value.
                        boolean wasShown = landscapeMsgFragment.autoScroll;
                        landscapeMsgFragment.autoScroll = !wasShown;
                        landscapeMsgFragment.msgView.setVisibility(!wasShown ? 0 : 8);
                        landscapeMsgFragment.editView.setDanmuIcon(landscapeMsgFragment.autoScroll);
                        return;
                    case 103:
                        landscapeMsgFragment.showGoodsPanel();
                        return;
                    case 104:
                        // Hides only when the panel is flagged as shown, so a repeat close does
                        // nothing.
                        if (landscapeMsgFragment.goodsPanelShown) {
                            landscapeMsgFragment.hideGoodsPanel();
                            return;
                        }
                        return;
                }
            default:
                LandscapeMsgFragment msgFragment = this.liveRoom;
                if (!ListUtils.isEmpty(msgFragment.pendingMsgs)) {
                    int index = 0;
                    // Messages are added in queue order and the size is re-read on each pass.
                    while (index < msgFragment.pendingMsgs.size()) {
                        msgFragment.addMsg((AliMsgBean) msgFragment.pendingMsgs.get(index));
                        index++;
                    }
                    // Posting the redraw and clear to msgView runs them after these adds, so the
                    // list refreshes once rather than per message.
                    msgFragment.msgView.post(new LiveMessageRunnable(msgFragment, 0));
                    return;
                }
                return;
        }
    }
}
