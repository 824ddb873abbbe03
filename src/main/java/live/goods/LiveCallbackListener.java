/*
 * Handles callbacks from the chat fragment's views, chosen by mode. Mode 0 serves the input box,
 * sending typed text as a chat message or starting a room share. Any other mode replays messages
 * cached in pendingMsgs before the message view existed. The fragment passes 0 for edtView and 1
 * for msgView.
 */
package live.goods;

import app.util.ListUtils;

import android.text.TextUtils;

import session.UserSession;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.ImSendBean;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.gardevan.live.bean.AliMsgBean;

public final class LiveCallbackListener implements OnAppListener.OnViewChangeListener {
    public final int mode;
    public final LiveChatFragment fragment;

    public LiveCallbackListener(LiveChatFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object[] objArr) {
        LiveChatFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                if (type == 100) { // 点击发送文本
                    String content = objArr[0].toString();
                    if (!TextUtils.isEmpty(content)) {
                        ImSendBean sendBean = new ImSendBean();
                        // Sender name and number come from the logged-in user and the room id from
                        // the current room, so both must be set before sending.
                        sendBean.business_name = UserSession.getLoginInfo().user_info.business_name;
                        sendBean.user_sn = UserSession.getLoginInfo().user_info.user_sn;
                        sendBean.room_id = Live06Class.getInstance().roomInfo.id;
                        sendBean.content = content;
                        Live06Class.getInstance().sendChat(sendBean);
                    }
                } else if (type == 101) { // 分享直播间
                    // Glide decodes the share icon as a bitmap sized 100 by 100. ShareImageTarget
                    // in mode 0 casts the fragment back and shares the room once the bitmap is
                    // ready.
                    Glide.with(MyApp.instance).asBitmap().override(100)
                            .load(R.drawable.icon_zb_fx).into(new ShareImageTarget(0, fragment));
                }
                break;
            default:
                // 显示缓存的消息
                if (!ListUtils.isEmpty(fragment.pendingMsgs)) {
                    // msgView is set by now, so showMessage renders each entry through its uid
                    // filter instead of caching it again.
                    for (int i = 0; i < fragment.pendingMsgs.size(); i++) {
                        fragment.showMessage((AliMsgBean) fragment.pendingMsgs.get(i));
                    }
                    // Cleared once shown, so a later reload does not add them again.
                    fragment.pendingMsgs.clear();
                    fragment.msgView.post(new TickRunnable(fragment, 0));
                }
                break;
        }
    }
}
