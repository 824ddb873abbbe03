/*
 * Keeps one shared live-room session: the current room id, the room details for it, and a single
 * LivePlayView built on the application context. loadRoomInfo needs a room id set through
 * setRoomId first. sendChat, loadChatLog, isGuanzhu and setFocus each return without a request
 * while roomInfo is null. handlePrize turns prize messages into countdowns or a popup, and the
 * static helpers switch fragments and show the red-packet popup.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aliyun.player.AliPlayerGlobalSettings;
import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.ImSendBean;
import com.fendenix.yaohs.bean.live_bean.PostPrize;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbyView;
import com.fendenix.yaohs.main.page_home.live_2026.view.Play06TopFollowToggleListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.item_redyu.XXRedyuLackyPop;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.bean.LivePrize;
import com.gardevan.live.view.liveplay.LivePlayView;
import com.lzy.okgo.model.Response;
import redpacket.lucky.LuckyConfig;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public final class Live06Class {
    public static Live06Class instance;
    //房间id
    public int roomId;
    //房间详情
    public Video06DelBean roomInfo;
    //推流视频
    public LivePlayView playerView;

    /**
     * The first call creates the instance and its player inside a lock on the class. The second
     * null check stops two threads that both saw null from creating two instances.
     */
    public static Live06Class getInstance(){
        if(instance != null){
            return instance;
        }
        synchronized (Live06Class.class){
            if (instance == null) {
                instance = new Live06Class();
                instance.initPlayer();
            }
        }
        return instance;
    }

    /**
     * 发送聊天
     * @param contentInfo   聊天内容
     */
    public final void sendChat(ImSendBean contentInfo){
        // Nothing is sent until room details exist; the call just returns.
        if(roomInfo == null){
            return;
        }
        Context context = MyApp.instance;
        OKHttp.post(JSONTools.toJSON(contentInfo),"https://stream.example/api/addons/live/live/chat",new ChatSendCallback(this, context, null));
    }

    /**
     * 消息的 礼物，福袋
     * @param context   相连
     * @param data  消息
     */
    public final void handlePrize(Context context, AliMsgBean data,  LiveDhbView dhbView, LiveDhbyView dhbyView){
        if(data == null){
            return;
        }
        // Only id, type, room, send time and duration are copied from the message, and the
        // PostPrize carries just the id, as hd_id.
        LivePrize bean = new LivePrize();
        bean.id = data.id;
        bean.type = data.type;
        bean.room_id = data.room_id;
        bean.send_time_minutes = data.send_time_minutes;
        bean.duration = data.duration;

        PostPrize prize = new PostPrize();
        prize.hd_id = bean.id;
        // Types 1 and 3 both drive the countdown on dhbView: type 1 starts from send_time_minutes
        // with a third argument of 0, and type 3 starts from 0 with 1. Type 2 drives dhbyView,
        // type 4 opens the popup at once, and any other type is ignored.
        switch (bean.type) {
            case 1:
                // A null view skips its case, so the message is dropped instead of failing.
                if(dhbView != null){
                    dhbView.setDownTime(bean.send_time_minutes);
                    dhbView.setOnDhbListener(new PrizePopAction(context, prize, 0));
                }
                break;
            case 2:
                if(dhbyView != null){
                    dhbyView.setDownTime(bean.send_time_minutes);
                    dhbyView.setOnHbyListener(new LuckyPopAction(context, bean, prize));
                }
                break;
            case 3:
                if(dhbView != null){
                    dhbView.setDownTime(0L);
                    dhbView.setOnDhbListener(new PrizePopAction(context, prize, 1));
                }
                break;
            case 4:
                showLuckyPop(context, bean, prize);
                break;
        }
    }

    public final void initPlayer(){
        // loadClass runs on every call, but the view is built only once and then kept.
        AliPlayerGlobalSettings.loadClass();
        if(playerView == null){
            LogUtils.e("mVideoView初始化");
            playerView = new LivePlayView(MyApp.instance);
        }
    }

    /**
     * Hides every visible fragment, then adds the target if it is neither added nor found by tag,
     * otherwise shows it, or the fragment already under that tag when the target is not added;
     * does nothing when manager or fragment is null.
     */
    public static void replaceFragment(FragmentManager manager, int containerViewId, Fragment fragment, String tag) {
        if (manager == null || fragment == null) {
            return;
        }
        // Flushing pending transactions first lets isAdded and findFragmentByTag see fragments
        // from earlier commits.
        manager.executePendingTransactions();
        FragmentTransaction transaction = manager.beginTransaction();
        // 隐藏所有可见的 Fragment
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            for (Fragment existingFragment : fragments) {
                if (existingFragment != null && existingFragment.isVisible()) {
                    transaction.hide(existingFragment);
                }
            }
        }
        Fragment tagged = manager.findFragmentByTag(tag);
        if (!fragment.isAdded() && tagged == null) {
            transaction.add(containerViewId, fragment, tag);
        } else {
            // An added target is shown. Otherwise the fragment already under the tag is shown and
            // the target stays unadded; for example, a new instance passed with an existing tag
            // reuses the old fragment.
            transaction.show(fragment.isAdded() ? fragment : tagged);
        }
        // Allowing state loss lets the switch commit even after the host has saved its state,
        // though the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 福袋 红包
     */
    public static void showLuckyPop(Context context, LivePrize d, PostPrize prize) {
        // A duration of 1 or less shows nothing: 0 or 1 returns here, while 2 opens the popup.
        if(d.duration <= 1){
            return;
        }
        LuckyConfig config = new LuckyConfig();
        config.duration_time = d.duration;
        config.interval = 0.22;
        //变化频率
        config.speed = 4.2;
        config.size_range = 0.3f;
        BaseXPopup popDialog = new XXRedyuLackyPop(context, config);
        popDialog.setOnViewChangeListener(new PrizePopListener(context, prize));
        popDialog.show();
    }

    /**
     * 直播详情
     */
    public final void loadRoomInfo(final Context context, final OnAppListener.OnHttpListener listener){
        // A room id of 0, the field's default before setRoomId, starts no request and no loading
        // view.
        if(roomId == 0){
            return;
        }
        // The loading view is shown only for BaseRootActivity contexts. The callback receives both
        // the application context and the caller's context.
        if(context instanceof BaseRootActivity){
            ((BaseRootActivity)context).showLoadingView();
        }
        HashMap map = new HashMap<>();
        map.put("room_id", roomId);
        OKHttp.get(map, "https://stream.example/api/addons/live/live/info",new RoomInfoCallback(this, MyApp.instance, context, listener));
    }

    /**
     * 获取消息记录
     * @param page   页数
     */
    public final void loadChatLog(int page, final OnAppListener.OnHttpListener listener){
        if(roomInfo == null){
            return;
        }
        HashMap map = new HashMap<>();
        // The room id and 45 are handed to CommonHelper with the keys room_id and pageSize, and
        // the page number is added afterwards.
        CommonHelper.putTwoEntries(roomInfo.id, map, "room_id", 45, "pageSize");
        map.put("pageNumber", page);
        Context context = MyApp.instance;
        OKHttp.get(map,"https://stream.example/api/addons/live/live/chatLog",new ChatLogCallback(this, context, listener));
    }

    /**
     * Asks the server whether the room is followed and reports through the listener. On success it
     * sends code 100 with the returned Boolean. Any other reply or error sends 101 with false, and
     * non-success replies also toast the server message.
     */
    public void isGuanzhu(final OnAppListener.OnHttpListener listener){
        if(roomInfo == null){
            return;
        }
        HashMap map = new HashMap<>();
        map.put("room_id", roomInfo.id);
        Context context = MyApp.instance;
        OKHttp.get(map,"https://stream.example/api/addons/live/focus/check",new StringCallBack<HttpRoot<Boolean>>(context) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
                if(listener != null){
                    listener.onCallback(100, response.body().content);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
                ToastUtils.show(response.body().message);
                if(listener != null){
                    listener.onCallback(101, false);
                }
            }

            @Override
            public void onError(Response<HttpRoot<Boolean>> response) {
                if(listener != null){
                    listener.onCallback(101, false);
                }
            }
        });
    }

    /**
     * 关注
     *
     * @param isGuanzhu 是否关注
     */
    public final void setFocus(boolean isGuanzhu, final Play06TopFollowToggleListener listener){
        if(roomInfo == null){
            return;
        }
        HashMap map = new HashMap<>();
        map.put("room_id", roomInfo.id);
        String url;
        Context context = MyApp.instance;
        // true posts to the add endpoint and false to the delete endpoint, both with the same
        // room_id body.
        if(isGuanzhu){
            url = "https://stream.example/api/addons/live/focus/add";
        }else {
            url = "https://stream.example/api/addons/live/focus/del";
        }
        OKHttp.post(JSONTools.toJSON(map),url,new FollowCallback(this, context, listener));
    }

    public final void setRoomId(int roomId){
        this.roomId = roomId;
    }
}
