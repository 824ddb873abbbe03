/*
 * Plays a live stream URL with AliPlayer into an AliDisplayView, alongside a cover image, a
 * loading indicator and a LiveDanmakView overlay. iniView finds the child views and creates the
 * player, and iniClick attaches LivePlayerListener instances and a loading listener. startPlay
 * sets the URL source and prepares, and autoplay then starts playback. Player callbacks return
 * through the static dispatch methods into private handlers that update startPlay, the cover and
 * the host listener. pauseVideo, resumeVideo, reconnect and checkResurrect read startPlay and the
 * player's status. clear releases the player and destroys the danmaku view.
 */
package com.gardevan.live.view.liveplay;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.videoview.AliDisplayView;
import com.bumptech.glide.Glide;
import com.cicada.player.utils.Logger;
import com.gardevan.live.R;
import com.gardevan.live.view.LiveLoadingView;
import com.gardevan.live.view.LiveViewGroup;

public class LivePlayView extends LiveViewGroup {
    /**
     * Created by initAliPlayer and nulled by clear; most public methods return early while it is
     * null, and startPlay creates a new one.
     */
    private AliPlayer mAliPlayer;
    private AliDisplayView nlive_display;

    private ImageView nlive_cover;
    /**
     * Set by setPlayData and start; startPlay and reconnect return early while it is empty.
     */
    private String url;
    private LiveDanmakView nlive_danmak;

    private LiveLoadingView nlive_loading;
    private static final String TAG = "LivePlayView";

    /**
     * Play state kept alongside the player's own status. It is 0 after idle, stop, completion,
     * error or clear, 1 after a pause, and 2 once prepared or started. pauseVideo and resumeVideo
     * check it.
     */
    private int startPlay = 0;

    static {
        // The native libraries load once, when the class is first used, and must be present before
        // any player is created. They ship with the AliPlayer SDK; where it is absent (its
        // in-process stand-in, under Robolectric) there are none to load and none are needed.
        try {
            System.loadLibrary("RtsSDK");
            System.loadLibrary("cicada_plugin_artcSource");
        } catch (UnsatisfiedLinkError e) {
            // A failed load is logged as a warning instead of failing class initialization.
            Log.w(TAG, "player native libraries not found: " + e.getMessage());
        }
    }

    public LivePlayView(Context context) {
        super(context);
    }

    public LivePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAliPlayer() {
        // An existing player is cleared first, which also destroys the danmaku view and resets
        // startPlay to 0.
        if (null != mAliPlayer) {
            clear();
        }
        mAliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        nlive_display.setPreferDisplayView(AliDisplayView.DisplayViewType.TextureView);
        //设置日志等级
        Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_ERROR);
        mAliPlayer.setVolume(1f);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // With autoplay on, the prepare call in startPlay is enough to begin playback once
        // preparation completes.
        mAliPlayer.setAutoPlay(true);
        if(null != nlive_display) {
            mAliPlayer.setDisplayView(nlive_display);
        }
    }

    /**
     * 状态改变
     * @param position 播放器状态
     */
    public static void dispatchStateChanged(LivePlayView that, int position) {
        // These static methods let LivePlayerListener, which holds only a LivePlayView reference,
        // reach the private handlers; each passes its arguments through unchanged.
        that.handleStateChanged(position);
    }

    /**
     * 正在播放中
     */
    public static void dispatchRenderingStart(LivePlayView that) {
        that.handleRenderingStart();
    }
    /**
     * 准备完成监听
     */
    public static void dispatchPrepared(LivePlayView that) {
        that.handlePrepared();
    }
    public static void dispatchError(LivePlayView that,ErrorInfo errorInfo) {
        that.handleError(errorInfo);
    }
    /**
     * 准备完成时触发
     */
    private void handlePrepared() {
        Log.d(TAG, "onPrepared");
        // Marked as playing at prepare, before the first frame arrives; the host listener receives
        // code 101.
        startPlay = 2;
        getListener().onLiveCallback(101,"播放已准备");
    }
    /**
     * 首帧显示时触发
     */
    private void handleRenderingStart() {
        Log.d(TAG, "onRenderingStart");
        // The first frame ends the loading indicator and uncovers the video.
        stopLoadingAnimation();
        if (null != nlive_cover) {

            nlive_cover.setVisibility(GONE);
        }
    }
    /**
     * 播放器状态改变时触发
     */
    private void handleStateChanged(int position) {
        // 播放器的状态
        UiHelpers.logValue(position, "播放器的状态 ", TAG);
        // Idle, stopped, completed and error states reset startPlay and show the cover. Started
        // sets 2 and hides it, and paused sets 1; any other value changes nothing.
        switch (position) {
            case 0: // 空闲
            case 5: // 停止
            case 6: // 播放完成
            case 7: // 错误
                startPlay = 0;
                if (null != nlive_cover) {
                    nlive_cover.setVisibility(VISIBLE);
                }
                break;
            case 3:
                /* 开始播放时触发事件 */
                startPlay = 2;
                if (null != nlive_cover) {
                    nlive_cover.setVisibility(GONE);
                }
                break;
            case 4:
                /* 暂停播放时触发事件 */
                startPlay = 1;
                break;
        }
    }
    /**
     * 开始播放视频异常时触发
     * @param errorInfo 错误信息
     */
    private void handleError(ErrorInfo errorInfo) {

        stopLoadingAnimation();
        Log.e(TAG, "onError: " + errorInfo.getMsg());
        startPlay = 0;
        // After an error the player is stopped and the cover shown again; the host listener
        // receives code 102 with the player's message.
        mAliPlayer.stop();
        if (null != nlive_cover) {
            nlive_cover.setVisibility(VISIBLE);
        }
        getListener().onLiveCallback(102,"播放错误: " + errorInfo.getMsg());
    }

    private void startLoadingAnimation() {
        if(null !=nlive_loading) {
            nlive_loading.show();
        }
    }

    private void stopLoadingAnimation() {
        if(null !=nlive_loading) {
            nlive_loading.hide();
        }
    }

    public boolean IsShowDanmak() {
        // Counts as shown only when the view exists and is VISIBLE, so INVISIBLE reads as hidden.
        return nlive_danmak != null && nlive_danmak.getVisibility() == VISIBLE;
    }

    public void SwitchDanmak() {
        if (null != nlive_danmak) {
            boolean show = !IsShowDanmak();
            // Toggles between VISIBLE and GONE only; no pause or resume is sent to the danmaku
            // view.
            nlive_danmak.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 检查是否复活
     */
    public void checkResurrect() {
        // With no player but a URL set, reconnect builds a new player through startPlay; with an
        // empty URL, reconnect returns at once, so nothing happens.
        if (null == mAliPlayer || TextUtils.isEmpty(url)) {
            // 播放器未初始化或链接为空, 重连
            reconnect();
            return;
        }
        // 检查播放器状态是否正常
        int state = mAliPlayer.getPlayerStatus();
        // 播放器的状态
        UiHelpers.logValue(state, "checkResurrect, current internal status: ", TAG);
        // 空闲/暂停/停止/播放完成/错误 时重连
        boolean needReconnect = state == 0 || state == 4
                || state == 5 || state == 6 || state == 7;
        // Paused counts too, so a paused stream is restarted from prepare; playing (3) and states
        // outside the list are left alone.
        if (needReconnect) {
            reconnect();
        }
    }

    /**
     * 清除直播内部播放器
     */
    public void clear() {
        if (null != mAliPlayer) {
            // Listeners are detached first, so the stop and release below do not call back into
            // this view's handlers.
            mAliPlayer.setOnPreparedListener(null);
            mAliPlayer.setOnRenderingStartListener(null);
            mAliPlayer.setOnLoadingStatusListener(null);
            mAliPlayer.setOnErrorListener(null);
            mAliPlayer.setOnStateChangedListener(null);
            mAliPlayer.stop();
            mAliPlayer.release();
            mAliPlayer = null;
        }

        if (null != nlive_danmak) {
            // Destroying the danmaku view here means later onResume calls from startPlay have no
            // effect until LiveDanmakView.start is called.
            nlive_danmak.onDestroy();
        }
        startPlay = 0;
    }

    /**
     * 获取弹幕View
     */
    public LiveDanmakView getDanmkView() {
        return nlive_danmak;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_live_play;
    }

    @Override
    public void iniClick() {
        super.iniClick();
        // Listeners attach only to an existing player, which is why startPlay calls this again
        // right after creating one.
        if (null == mAliPlayer) {
            return;
        }
        //设置准备完成监听
        mAliPlayer.setOnPreparedListener(new LivePlayerListener(this));
        // 设置播放器视频渲染监听
        mAliPlayer.setOnRenderingStartListener(new LivePlayerListener(this));
        //设置状态监听
        mAliPlayer.setOnStateChangedListener(new LivePlayerListener(this));
        //加载状态监听
        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                startLoadingAnimation();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {

            }

            @Override
            public void onLoadingEnd() {
                stopLoadingAnimation();
            }
        });
        mAliPlayer.setOnErrorListener(new LivePlayerListener(this));

    }

    @Override
    public void iniView() {
        super.iniView();
        nlive_danmak = findViewById(R.id.nlive_danmak);
        nlive_loading = findViewById(R.id.nlive_loading);
        nlive_display = findViewById(R.id.nlive_display);
        nlive_cover = findViewById(R.id.nlive_cover);
        // The player exists from view setup on, but has no listeners until iniClick runs.
        initAliPlayer();
    }

    public void pauseVideo() {
        if (null == mAliPlayer) {
            return;
        }
        // Pauses when either the flag or the player reports playing (3); it then pauses the
        // danmaku, sets 1 and shows the cover.
        if (startPlay == 2 || mAliPlayer.getPlayerStatus() == 3) {
            mAliPlayer.pause();
            if (null != nlive_danmak) {
                nlive_danmak.onPause();
            }
            startPlay = 1;
            if (null != nlive_cover) {
                nlive_cover.setVisibility(VISIBLE);
            }
        }
    }

    public void reconnect() {
        // Logged at error level on every call, including ones that return because url is empty.
        Log.e(TAG, "reconnect called, url: " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (null != mAliPlayer) {
            // The existing player is reused: it is stopped, and startPlay sets the same URL again
            // and prepares.
            mAliPlayer.stop();
        }
        startPlay = 0;
        startPlay();
    }

    public void resumeVideo() {
        if (null == mAliPlayer) {
            return;
        }
        // Resumes when the flag is 1 or the player reports paused (4), then resumes the danmaku
        // and sets 2. The cover is left for the started state change to hide.
        if (startPlay == 1 || mAliPlayer.getPlayerStatus() == 4) {
            mAliPlayer.start();
            if (null != nlive_danmak) {
                nlive_danmak.onResume();
            }
            startPlay = 2;
        }
    }
    public void setCover(String cover) {
        if (null != nlive_cover && !TextUtils.isEmpty(cover)) {
            // A null or empty URL leaves the current image.
            Glide.with(getContext()).load(cover).into(nlive_cover);
        }
    }
    public void setDisplayBackgroundColor(int color) {
        if (null != mAliPlayer) {
            mAliPlayer.setVideoBackgroundColor(color);
        }
    }
    /**
     * 设置封面和播放链接
     * @param coverUrl 封面链接
     * @param url 播放链接
     */
    public void setPlayData(String coverUrl,String url) {
        // Stores the URL without playing it, for startPlay, checkResurrect or reconnect to use
        // later; it also shows the cover and hides the loading indicator.
        this.url = url;
        setCover(coverUrl);
        if (null != nlive_cover) {
            nlive_cover.setVisibility(VISIBLE);
        }
        stopLoadingAnimation();
    }

    public void start(String playUrl) {
        // An empty URL keeps the previous one and starts nothing.
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        this.url = playUrl;
        startPlay();
    }

    /**
     * 开始播放当前的url
     */
    public void startPlay() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // After clear, a new player is created and its listeners attached before the source is
        // set.
        if (null == mAliPlayer) {
            initAliPlayer();
            iniClick();
        }
        // The cover stays up until the first frame or a started state hides it. The loading
        // indicator stays until the first frame, loading end or an error.
        if (null != nlive_cover) {
            nlive_cover.setVisibility(VISIBLE);
        }
        if (null != nlive_danmak) {
            nlive_danmak.onResume();
        }
        startLoadingAnimation();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // Each call sets a new source on the player and prepares it; autoplay then starts
        // playback.
        mAliPlayer.setDataSource(urlSource);
        // 准备播放器
        mAliPlayer.prepare();
    }

}
