/*
 * A full-screen landscape live player page. It moves the player view shared through the
 * Live06Class singleton out of any previous FrameLayout parent and into its own frame. It loads
 * room info when it starts and again on resume. It also registers the shared ImStateHandler with
 * the IM client so that IM state changes reach a LivePlayEventHandler. Registration happens in
 * initListener and again in onResume, and onDestroy unregisters the handler and clears its
 * activity and callback. A back press first closes the goods panel and otherwise leaves with a
 * rotation animation.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_landscape;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_home.live_2026.ImStateHandler;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.gardevan.live.AliIMClass;

import live.landscape.LandscapeMsgFragment;
import live.landscape.LandscapeRefreshListener;
import live.landscape.LiveInitHttpListener;
import live.landscape.LivePlayEventHandler;
import live.landscape.LivePrizeHttpListener;
import live.landscape.StreamDisconnectListener;

public class Live06PlayLandscapeActivity extends BaseXActivity {

    public FrameLayout playFrame;
    public LandscapeMsgFragment playerController;
    /**
     * When true, onResume reloads room info. It is set back to true after every resume, so
     * clearing it skips only the next reload.
     */
    public boolean needsRefresh = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_play_landscape;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // 【强制锁定横屏】
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getImmersionBar() != null) getImmersionBar().enterFullImmersion();
        // The handler is a singleton, so this page writes its own activity and callback onto it in
        // initListener and onResume.
        imStateListener = ImStateHandler.getInstance();
    }


    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void initData() {
        super.initData();
        Live06Class.getInstance().loadRoomInfo(this, new LiveInitHttpListener(this));
    }

    public ImStateHandler imStateListener;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initListener() {
        super.initListener();
        // initPlayer is called before the shared player view is touched, here and in the other
        // lifecycle methods.
        Live06Class.getInstance().initPlayer();
        Live06Class.getInstance().playerView.setOnLiveViewChangeListener(new StreamDisconnectListener());

        // Kept in a field so that onResume can register the same handler again.
        playerListener = new LivePlayEventHandler(this);
        imStateListener.activity = this;
        imStateListener.callback = playerListener;
        AliIMClass.getInstance().addStateListener(imStateListener);
    }

    @Override
    public final void initView() {
        super.initView();
        playFrame = findViewById(R.id.view_play_frame);
        var msgFrame = (FrameLayout) findViewById(R.id.view_msg_overlay);

        // 移除旧布局
        var clsz = Live06Class.getInstance();
        // The shared player view may still sit in another layout, and a view that has a parent
        // cannot be added elsewhere. So it is first removed from a FrameLayout parent, and only
        // from that type of parent.
        if (clsz.playerView != null) {
            var parent = clsz.playerView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(clsz.playerView);
            }
        }

        Live06Class.getInstance().initPlayer();
        playFrame.addView(Live06Class.getInstance().playerView);

        // 设置背景
        Live06Class.getInstance().initPlayer();
        Live06Class.getInstance().playerView.setDisplayBackgroundColor(Color.WHITE);
    }

    public LivePlayEventHandler playerListener;

    @Override
    public final boolean onMyBack() {

        // 商品窗开着时先关闭商品窗
        if (playerController != null && playerController.goodsPanelShown) {
            playerController.hideGoodsPanel();
            return false;
        }

        // 否则，说明没有弹窗需要关闭，直接退出 Activity
        exitWithAnimation();

        return false;
    }

    public final void exitWithAnimation() {
        finish();
        // The transition is overridden right after finish, so the exit plays the portrait rotation
        // animation.
        overridePendingTransition(R.anim.anim_rotate_portrait_enter, R.anim.anim_rotate_portrait_exit);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 离开页面，暂停播放
        Live06Class.getInstance().initPlayer();
        // Playback pauses whenever the page leaves the foreground; onResume may wake the player
        // again.
        Live06Class.getInstance().playerView.pauseVideo();
    }

    /**
     * The dialog's single button is wired to a LandscapeRefreshListener for the given activity.
     */
    public static void showDialog(Live06PlayLandscapeActivity activity, String msg) { // 弹窗提示
        var tips = new XXDialogPop(activity);
        var dat = tips.setDialog(msg, "知道了", new LandscapeRefreshListener(activity));
        dat.setAutoHide(false); // 防止点击空白
        dat.show();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // playerListener is null until initListener runs, so only later resumes point the shared
        // handler back at this page and register it again.
        if (playerListener != null) {
            imStateListener.activity = this;
            imStateListener.callback = playerListener;
            AliIMClass.getInstance().addStateListener(imStateListener);
        }

        Video06DelBean bean = Live06Class.getInstance().roomInfo;
        // Without room info there is nothing to reconnect or wake, so these steps are skipped.
        if (bean != null) {
            AliIMClass.getInstance().checkAndReconnect(false);

            if (playerController != null) {
                playerController.resetState();
            }

            Live06Class.getInstance().initPlayer();
            if (Live06Class.getInstance().playerView != null) {
                // The player is woken only when the room's status is 1.
                if (bean.status == 1) {
                    Live06Class.getInstance().initPlayer();
                    Live06Class.getInstance().playerView.checkResurrect();// 唤醒播放器
                }
            }
        }

        // For example, setting needsRefresh to false before leaving skips one reload on return.
        // The line below then restores the default.
        if (needsRefresh) {
            Live06Class.getInstance().loadRoomInfo(this, new LivePrizeHttpListener(this));
        }
        needsRefresh = true;
    }

    @Override
    public final void onDestroy() {
        // Unregisters the handler and clears its fields, so the singleton keeps no reference to
        // this finished activity or its event handler.
        super.onDestroy();
        AliIMClass.getInstance().removeStateListener(imStateListener);
        imStateListener.activity = null;
        imStateListener.callback = null;
    }

}
