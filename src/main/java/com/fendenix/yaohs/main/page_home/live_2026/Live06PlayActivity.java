/*
 * Screen for watching one live room, built around the shared Live06Class instance (room info,
 * player view) and the ImStateHandler singleton. initView finds the views and mounts the shared
 * player, initListener wires player, tabs, buttons and IM handler, and initData loads the room
 * with a mode-1 LiveDataCallback that starts playback and the tabs. onResume remounts the player,
 * rebinds IM and refreshes goods, chat and playback, onPause pauses the video, and onDestroy
 * unbinds IM, clears the player and releases IM.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbyView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveMsgView;
import com.fendenix.yaohs.main.page_home.live_2026.view.Play06TabView;
import com.fendenix.yaohs.main.page_home.live_2026.view.Play06TopView;
import com.gardevan.live.AliIMClass;
import com.gardevan.live.view.liveplay.LivePlayView;

import live.goods.LiveChatFragment;
import live.goods.LiveGoodsFragment;

public class Live06PlayActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;
    public Play06TopView topView;
    public Play06TabView tabView;
    public LiveDhbView dhbView;
    public LiveDhbyView dhbyView;
    public FrameLayout playFrame;
    public ImageView switchButton;

    public LiveGoodsFragment goodsFragment;
    public LiveChatFragment chatFragment;

    // 为 true 时在 onResume 中重新拉取直播间详情
    public boolean needsReload = false;

    public ImStateHandler imHandler;
    /**
     * Created in initListener; onResume rebinds IM only when this is non-null, which shows
     * initListener has already run.
     */
    public LiveRoomCallbackImpl roomCallback;

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_play_06;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitleText("直播详情");

        View rightView = View.inflate(this, R.layout.right_img_view, null);
        ((ImageView) rightView.findViewById(R.id.tit_img)).setImageResource(R.drawable.icon_nzb_tools);
        setToolbarRightView(rightView);

        // imHandler is taken here and used by initListener, onResume and onDestroy, so this step
        // must come before them.
        imHandler = ImStateHandler.getInstance();
    }

    @Override
    public final void initData() {
        super.initData();
        Live06Class.getInstance().loadRoomInfo(this, new LiveDataCallback(this,1));
    }

    @Override
    public final void initListener() {
        super.initListener();
        Live06Class lc = Live06Class.getInstance();
        // The lines below use playerView without a null check, so they depend on initPlayer
        // leaving it set.
        lc.initPlayer();
        lc.playerView.setOnLiveViewChangeListener(new LiveStreamBreakListener());
        roomCallback = new LiveRoomCallbackImpl(this);
        // Binding activity and callback before adding the listener lets the first IM event find a
        // callback; without them ImStateHandler drops every event.
        imHandler.activity = this;
        imHandler.callback = roomCallback;
        AliIMClass.getInstance().addStateListener(imHandler);
        tabView.setOnViewChangeListener(new CartListener(this, 3));

        switchButton.setOnClickListener(new HomeMultiClickListener(this, 7));
        getRightView().setOnClickListener(new ToolMenuClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        topView = findViewById(R.id.view_06play_top);
        tabView = findViewById(R.id.view_06play_tab);
        dhbView = findViewById(R.id.view_06live_dhb);
        dhbyView = findViewById(R.id.view_06live_dhby);
        playFrame = findViewById(R.id.view_play_frame);
        switchButton = findViewById(R.id.live_play_qh);

        // 初始化播放器并挂载到容器
        attachPlayerView();
    }

    /**
     * Called from initView and onResume. A view can have only one parent and addView throws if it
     * already has one, so a player sitting in another FrameLayout is removed from it before being
     * added to playFrame.
     */
    public final void attachPlayerView() {
        Live06Class lc = Live06Class.getInstance();
        lc.initPlayer(); // 确保实例存在
        // 幂等校验：如果已经在正确位置，直接返回
        if (lc.playerView.getParent() == playFrame) return;
        // 先从原父容器移除
        ViewParent parent = lc.playerView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(lc.playerView);
        }
        lc.initPlayer();
        playFrame.addView(lc.playerView);
    }

    @Override
    public final boolean onMyBack() {
        new XXDialogPop(this).setDialog("确认要退出直播间?", "取消", "退出",
                new NoopViewChangeListener(),
                new LeaveGroupListener(this)).show();
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (switchButton != null) switchButton.setRotation(0f);

        attachPlayerView();

        // Later resumes restore the singleton handler's fields, which the onDestroy of any play
        // activity sets to null.
        if (roomCallback != null) {
            // 重新绑定 IM 回调
            imHandler.activity = this;
            imHandler.callback = roomCallback;
            AliIMClass.getInstance().addStateListener(imHandler);

        }
        Video06DelBean info = Live06Class.getInstance().roomInfo;
        // 已有数据时直接刷新
        if (info != null) {
            // 检查 IM 连接并按需重连
            AliIMClass.getInstance().checkAndReconnect(false);
            // 刷新商品列表
            if (goodsFragment != null) {
                goodsFragment.refreshEmpty();
            }
            // 刷新聊天消息
            if (chatFragment != null) {
                LiveMsgView msgView = chatFragment.msgView;
                if (msgView != null) {
                    // Resetting pageIndex and pageSize to 1 before loadPage(1, false) reloads the
                    // chat from its first page, as LiveDataCallback does after the first room
                    // load.
                    msgView.pageIndex = 1;
                    msgView.pageSize = 1;
                    msgView.loadPage(1, false);
                }
            }

            Live06Class lc = Live06Class.getInstance();
            lc.initPlayer(); // 确保不为空
            // Only status 1 calls checkResurrect, the same status LiveDataCallback needs to start
            // playback.
            if (lc.playerView != null && info.status == 1) {
                lc.playerView.checkResurrect();

            }
        }

        if (needsReload) {
            // The flag is cleared before the reload, so one request gives one mode-0 load, which
            // rebinds the top view and prize.
            needsReload = false;
            Live06Class.getInstance().loadRoomInfo(this, new LiveDataCallback(this,0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 进入后台时暂停播放
        Live06Class lc = Live06Class.getInstance();
        lc.initPlayer();
        lc.playerView.pauseVideo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 移除 IM 状态监听，防止回调到已销毁的 Activity
        AliIMClass.getInstance().removeStateListener(imHandler);
        // With these nulled, ImStateHandler.onIMCallback returns early on any later event.
        imHandler.activity = null;
        imHandler.callback = null;

        // 释放播放器视图
        Live06Class lc = Live06Class.getInstance();
        LivePlayView pv = lc.playerView;
        if (pv != null) {
            pv.clear();
            // playerView is shared, so it is cleared and nulled here; later attachPlayerView or
            // initListener calls rely on initPlayer to supply one again.
            lc.playerView = null;
        }

        AliIMClass.getInstance().release();
    }

    public final void showTabFragment(String show) {
        Live06Class lc = Live06Class.getInstance();
        // Only 商品列表 and 聊天互动 are handled; any other string changes nothing. Each fragment is made
        // once and reused, with the title as its tag.
        if ("商品列表".equals(show)) {
            if (goodsFragment == null) goodsFragment = new LiveGoodsFragment();
            lc.replaceFragment(getSupportFragmentManager(), R.id.view_but_frame, goodsFragment, show);
        } else if ("聊天互动".equals(show)) {
            if (chatFragment == null) chatFragment = new LiveChatFragment();
            lc.replaceFragment(getSupportFragmentManager(), R.id.view_but_frame, chatFragment, show);
        }
    }

    /**
     * 显示信息弹窗
     */
    public static void showMessageDialog(Live06PlayActivity activity, String title) {
        // Skipped when the activity is finishing; the single button is bound to
        // ActivityFinishListener.
        if (activity.isFinishing()) return;
        BaseXPopup dialog = new XXDialogPop(activity).setDialog(title, "知道了", new ActivityFinishListener(activity));
        dialog.setAutoHide(false);
        dialog.show();
    }
}
