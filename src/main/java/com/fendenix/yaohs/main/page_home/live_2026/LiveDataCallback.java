/*
 * Handles the room-detail load result for Live06PlayActivity, with msg choosing the work. Mode 0,
 * the reload from onResume, rebinds the top view and shows any running prize. Every other mode (1
 * from initData and after a live restart) also creates the IM client, starts or prepares the
 * player, creates both tab fragments, shows the goods tab, reloads the first chat page and shows
 * the prize, and finishes the activity when the load did not return id 100. A mode-2 instance is
 * registered as the goods fragment's top-change listener.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.live_bean.LiveUrl;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveGoodsShowView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveMsgView;
import com.gardevan.live.AliIMClass;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.bean.LivePrize;

import java.util.List;

import live.goods.LiveChatFragment;
import live.goods.LiveGoodsFragment;

/**
 * 直播间详情加载回调：msg 为 1 时初始化播放器与页签，为 0 时只刷新顶部信息与奖品，
 * 为 2 时用作商品置顶变化回调
 */
public final class LiveDataCallback implements OnAppListener.OnHttpListener, ListResultCallback {
    public final Live06PlayActivity activity;
    public final int msg;

    public LiveDataCallback(Live06PlayActivity activity, int msg) {
        this.activity = activity;
        this.msg = msg;
    }

    /**
     * 商品列表变化后，把置顶商品同步到聊天页
     */
    @Override
    public void onResult2(LiveGoodsFragment result, List data2) {
        // Finds the pinned goods and gives it to the chat page's currentGoods and goods show view,
        // or null when no item has is_top 1. Any failure, such as a null list or a non-LiveGoods
        // item, is caught and logged.
        try {
            LiveGoods lveGoods = null;
            // The last pinned item wins: for items with is_top 1, 0, 1, the third is kept.
            for (Object item : data2) {
                LiveGoods g = (LiveGoods) item;
                if (g.getIs_top() == 1) lveGoods = g;
            }
            if (activity.chatFragment != null) {
                try {
                    activity.chatFragment.currentGoods = lveGoods;
                    LiveGoodsShowView showView = activity.chatFragment.goodsShowView;
                    if (showView != null) showView.bind(result, lveGoods);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 主体数据加载
     */
    @Override
    public void onCallback(int id, Object[] status) {
        switch (msg){
            case 0:
                if (id == 100) {
                    activity.topView.bind();
                    Video06DelBean pd = Live06Class.getInstance().roomInfo;
                    LivePrize pa = pd.activity_list;
                    // A prize shows only when activity_list exists and time is above 0; its fields
                    // are converted to an AliMsgBean whose send_time_minutes is set to time.
                    if (pa != null && pd.time > 0) {
                        AliMsgBean msg = JSONTools.modelAconvertoB(pa, AliMsgBean.class);
                        msg.send_time_minutes = pd.time;
                        Live06Class.getInstance().handlePrize(activity, msg, activity.dhbView, activity.dhbyView);
                    }
                }
                break;
            default:
                if (id == 100) {
                    activity.topView.bind();

                    Video06DelBean pd = Live06Class.getInstance().roomInfo;
                    LiveUrl url = pd.url;
                    Live06Class lc = Live06Class.getInstance();
                    // IM is created on every successful load here, including reloads after the
                    // live restarts.
                    AliIMClass.getInstance().createIM(activity, pd.im_appid, pd.im_sig);
                    // Playback starts only when status is 1 and play_artc is non-empty; otherwise,
                    // if a url exists, cover and address are only handed over with setPlayData. A
                    // null url leaves the player untouched.
                    if (pd.status == 1 && url != null && !TextUtils.isEmpty(url.play_artc)) {
                        lc.initPlayer();
                        lc.playerView.setCover(pd.room_cover);
                        lc.playerView.start(pd.url.play_artc);
                    } else if (url != null) {
                        lc.initPlayer();
                        lc.playerView.setPlayData(pd.room_cover, pd.url.play_artc);
                    }

                    if (activity.chatFragment == null) activity.chatFragment = new LiveChatFragment();
                    // The mode-2 listener is attached only when the goods fragment is first
                    // created, so a reload makes no new listener.
                    if (activity.goodsFragment == null) {
                        activity.goodsFragment = new LiveGoodsFragment();
                        activity.goodsFragment.setOnGoodsTopChangeListener(new LiveDataCallback(activity, 2));
                    }
                    activity.tabView.setSelection(0);
                    activity.showTabFragment("商品列表");

                    LiveMsgView msgView = activity.chatFragment.msgView;
                    if (msgView != null) {
                        msgView.pageIndex = 1;
                        msgView.pageSize = 1;
                        msgView.loadPage(1, false);
                    }

                    LivePrize pa = pd.activity_list;
                    if (pa != null && pd.time > 0) {
                        AliMsgBean msg = JSONTools.modelAconvertoB(pa, AliMsgBean.class);
                        msg.send_time_minutes = pd.time;
                        Live06Class.getInstance().handlePrize(activity, msg, activity.dhbView, activity.dhbyView);
                    }
                } else {
                    // Any id other than 100 closes the activity in this branch, while mode 0
                    // ignores it.
                    activity.finish();
                }
        }
    }

}
