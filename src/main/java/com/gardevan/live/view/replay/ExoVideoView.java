/*
 * Plays one progressive video URL with Media3 ExoPlayer inside a custom view that draws its own
 * controls: a cover image, centre and bar play buttons, a seek bar, time labels and a loading
 * indicator. The host sets url (and optionally a start time) and calls play(), which releases any
 * previous player and builds a new one reading through an OkHttp source behind a process-wide
 * on-disk LRU cache. Player state changes flow into handlePlaybackState and syncPlayerUI, which
 * update the UI and report codes 1 (first ready), 3 (ended) and 4 (error) to the LiveViewGroup
 * listener. The flags isActuallyEnded, isPausedByManual and isPreparing are shared by the taps,
 * gestures, seek bar and lifecycle methods to decide whether to resume, restart from zero or apply
 * the start offset. A main-thread handler runs the half-second progress loop and the control-hide
 * timer, and clearPlay, onDestroy or detaching from the window cancels both and releases the
 * player.
 */
package com.gardevan.live.view.replay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gardevan.live.R;
import com.gardevan.live.view.LiveLoadingView;
import com.gardevan.live.view.LiveViewGroup;

import java.io.File;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class ExoVideoView extends LiveViewGroup {

    /**
     * Milliseconds before the bottom control bar hides; every call to showButtom restarts this
     * countdown.
     */
    private static final int CONTROL_HIDE_DELAY = 5000;
    private static final int PROGRESS_UPDATE_INTERVAL = 500;
    /**
     * Seek bar resolution: progress is position scaled to this range, so progress 2500 in a 60000
     * ms video maps to 15000 ms.
     */
    private static final int SEEK_MAX = 10000;
    /**
     * Size cap of 512 MiB handed to the LRU evictor of the shared cache.
     */
    private static final long MAX_CACHE_SIZE = 512L * 1024L * 1024L;

    public String url;

    private ExoPlayer mExoPlayer;
    private PlayerView mPlayerView;

    private ImageView live_screen;
    private ImageView live_fm;
    private ImageView live_play;
    private ImageView live_playbut;
    private TextView tvTime1;
    private TextView tvTime2;
    private LinearLayout nlive_but_control;
    private SeekBar seekBar;
    private LiveLoadingView live_loading;

    /**
     * Static, so every instance in the process shares one cache, created on first use in
     * initCache.
     */
    private static SimpleCache sCache;

    /**
     * Created lazily in play() and reused by every later player and every instance.
     */
    private static OkHttpClient sOkHttpClient;


    /**
     * Set only when the user pauses through togglePlayPause; onResume will not auto-resume while
     * it is true, and play and resume clear it.
     */
    private boolean isPausedByManual = false;
    /**
     * True after stopPlay(true), a natural end without looping; it freezes the progress loop and
     * makes READY events ignored until resume or play clears it.
     */
    private boolean isActuallyEnded = false;

    /**
     * True while the seek bar thumb is held, so the progress loop does not overwrite the position
     * the user is choosing.
     */
    private boolean drag = false;
    /**
     * Set by play() and cleared on the first STATE_READY, so the start offset and callback 1
     * happen once per prepared source.
     */
    private boolean isPreparing = false;

    private boolean isLoop = false;
    private boolean isMute = false;
    /**
     * Speed chosen by setSpeed; reapplied to each new player and restored when a long-press 2x
     * burst ends.
     */
    private float currentSpeed = 1.0f;

    private boolean isLongPressSpeedUp = false;
    private GestureDetector gestureDetector;

    /**
     * Position in whole seconds: seeked to on the first READY and refreshed by the progress loop,
     * so a later play() starts near the last position.
     */
    public int inTime=0;

    private boolean isAlwaysShowControl = false;

    /**
     * Main-looper handler for both the progress loop and the hide timer; clearPlay cancels
     * everything posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable;
    private Runnable hideControlRunnable;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_exo;
    }

    @Override
    public void iniView() {
        super.iniView();
        // Views must be bound before resetUIState, which dereferences the time labels, seek bar
        // and play buttons.
        bindViews();
        resetUIState();
        initListeners();
        initGesture();
    }

    private void bindViews() {
        live_fm = findViewById(R.id.live_fm);
        tvTime1 = findViewById(R.id.nlive_time1);
        tvTime2 = findViewById(R.id.nlive_time2);
        seekBar = findViewById(R.id.nlive_seek);
        live_screen = findViewById(R.id.nlive_screen);
        live_loading = findViewById(R.id.nlive_loading);
        live_play = findViewById(R.id.nlive_play);
        live_playbut = findViewById(R.id.nlive_playbut);
        nlive_but_control = findViewById(R.id.nlive_but_control);
        seekBar.setMax(SEEK_MAX);
    }

    private void initListeners() {
        live_play.setOnClickListener(v -> togglePlayPause());
        live_playbut.setOnClickListener(v -> togglePlayPause());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; the progress loop sets the text itself
                // when it moves the bar.
                if (fromUser && mExoPlayer != null) {
                    long duration = mExoPlayer.getDuration();
                    // A preview only: the label follows the thumb, and the real seek waits for the
                    // thumb to be released.
                    long newPosition = (duration * progress) / SEEK_MAX;
                    tvTime1.setText(formatTimeAdaptive(newPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                drag = true;
                // Cancels the pending hide so the bar stays visible for the whole drag.
                handler.removeCallbacks(hideControlRunnable);
                showButtom();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                drag = false;
                if (mExoPlayer != null) {
                    long seekPos = (mExoPlayer.getDuration() * seekBar.getProgress()) / SEEK_MAX;
                    mExoPlayer.seekTo(seekPos);
                    // A finished video stays paused with isActuallyEnded set, which also freezes
                    // the progress loop, so resume() is needed to clear the flag and play again.
                    if (isActuallyEnded) resume();
                }
                startHideControlTimer();
            }
        });
    }

    private void initGesture() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControlView();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Speeds up only when already playing; the touch listener set in play() restores
                // currentSpeed on finger up or cancel.
                if (mExoPlayer != null && mExoPlayer.isPlaying()) {
                    isLongPressSpeedUp = true;
                    mExoPlayer.setPlaybackParameters(new PlaybackParameters(2.0f));
                    Toast.makeText(getContext(), "倍速播放中", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The width is split into thirds: with width 900, x below 300 rewinds 10 s, x
                // above 600 skips 10 s, and the middle toggles play.
                double x = e.getX();
                if (x < getWidth() / 3.0) seekRelative(-10000);
                else if (x > getWidth() * 2.0 / 3.0) seekRelative(10000);
                else togglePlayPause();
                return true;
            }
        });
    }

    private void applyPlayerConfig() {
        if (mExoPlayer == null) return;
        mExoPlayer.setVolume(isMute ? 0f : 1f);
        mExoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed));
        mExoPlayer.setRepeatMode(isLoop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // Passing true lets the player manage audio focus for this movie content.
        mExoPlayer.setAudioAttributes(
                new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true);
    }

    private void seekRelative(long offsetMs) {
        if (mExoPlayer != null) {
            long current = mExoPlayer.getCurrentPosition();
            // Clamps the target into 0..duration, so at 4000 ms a -10000 offset lands on 0.
            long target = Math.max(0, Math.min(mExoPlayer.getDuration(), current + offsetMs));
            mExoPlayer.seekTo(target);
            showButtom();
            if (isActuallyEnded)
                resume();
        }
    }

    private void stopLoadingAnimation() {
        if (live_loading != null) {
            live_loading.hide();
        }
    }

    private void startLoadingAnimation() {
        if (live_loading != null)
            live_loading.show();
        // The big centre play button is hidden while loading so the two don't overlap.
        if (live_play != null && live_play.getVisibility() != GONE)
            live_play.setVisibility(GONE);
    }

    private void updatePlayButtonIcon(boolean playing) {
        if (playing) {
            // Playing hides the cover and centre button; the paused branch shows the centre button
            // but leaves the cover as it is.
            live_fm.setVisibility(GONE);
            live_play.setVisibility(GONE);
            live_playbut.setImageResource(R.drawable.icon_live_play_pause);
        } else {
            live_playbut.setImageResource(R.drawable.icon_live_play);
            live_play.setVisibility(VISIBLE);
        }
    }

    private void showButtom() {
        if (nlive_but_control == null) return;
        nlive_but_control.setVisibility(VISIBLE);
        // In always-show mode no hide timer is started, so the bar stays up.
        if (!isAlwaysShowControl) startHideControlTimer();
    }

    private void startHideControlTimer() {
        // Removing before reposting keeps a single pending hide, so each call restarts the full
        // five seconds.
        handler.removeCallbacks(hideControlRunnable);
        if (hideControlRunnable == null) {
            hideControlRunnable = () -> {
                if (nlive_but_control != null && !isAlwaysShowControl) {
                    nlive_but_control.setVisibility(GONE);
                }
            };
        }
        handler.postDelayed(hideControlRunnable, CONTROL_HIDE_DELAY);
    }

    private void startProgressUpdates() {
        // A new runnable is made on each call; removing the old one first keeps two loops from
        // running at once.
        handler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips updates while dragging, after a natural end or while not ready, but still
                // reposts below so the loop survives those states.
                if (mExoPlayer != null && !drag && !isActuallyEnded && mExoPlayer.getPlaybackState() == Player.STATE_READY) {
                    long currentPos = mExoPlayer.getCurrentPosition();
                    long duration = mExoPlayer.getDuration();
                    if (duration > 0) {
                        // For example 30000 ms of 120000 ms gives 30000*10000/120000 = 2500.
                        seekBar.setProgress((int) (currentPos * SEEK_MAX / duration));
                        tvTime1.setText(formatTimeAdaptive(currentPos));
                        // 每次都刷新一下总时长
                        tvTime2.setText(formatTimeAdaptive(duration));
                        // Whole seconds, truncated: 75900 ms becomes 75.
                        inTime = (int) (currentPos / 1000);
                    }
                }
                // Reposts every time, so the loop runs until clearPlay cancels it or
                // startProgressUpdates replaces it.
                handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
            }
        };
        handler.post(progressRunnable);
    }

    public void setShengyin(boolean isq) {
        // Stored so the next player built by play() gets it through applyPlayerConfig.
        this.isMute = isq;
        if (mExoPlayer != null)
            mExoPlayer.setVolume(isq ? 0f : 1f);
    }

    public void setSpeed(float vt) {
        this.currentSpeed = vt;
        if (mExoPlayer != null)
            mExoPlayer.setPlaybackParameters(new PlaybackParameters(vt));
    }

    public void setIsLoop(boolean isLo) {
        this.isLoop = isLo;
        if (mExoPlayer != null)
            mExoPlayer.setRepeatMode(isLo ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    public void setScreenImg(int screenState) {
        if (live_screen != null) {
            live_screen.setImageResource(screenState);
        }
    }

    public View getScreen() {
        return live_screen;
    }

    /**
     * Returns the cover image view so the caller can fill it.
     */
    public ImageView setFm() {
        return live_fm;
    }

    public void loadFirstFM() {
        if (!TextUtils.isEmpty(url) && live_fm != null) {
            // frame(0L) asks Glide to decode the frame at time zero of the video URL, giving a
            // first-frame cover before playback.
            Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().frame(0L)).load(url).into(live_fm);
            setVisFM(true);
        }
    }

    public void setVisFM(boolean isq) {
        if (live_fm != null) {
            live_fm.setVisibility(isq ? VISIBLE : GONE);
        }
    }

    public void setBtnScreen(boolean isq) {
        if (live_screen != null) {
            live_screen.setImageResource(
                    isq ? R.drawable.live_normal_screen : R.drawable.live_full_screen);
        }
    }

    public void setLiveFill(boolean isq) {
        // Falls back to looking up the view, so the resize mode can be set before play() has
        // stored mPlayerView.
        PlayerView playerView = mPlayerView != null ? mPlayerView : findViewById(R.id.nlive_video);
        if (playerView != null) {
            playerView.setResizeMode(
                    isq ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    public void setVisHP(boolean isq) {
        if (live_screen != null) {
            live_screen.setVisibility(isq ? VISIBLE : GONE);
        }
    }

    public void setStartTime(int time) {
        this.inTime = time;
    }

    public void setData(String url) {
        this.url = url;
    }

    public void setInitBtnView(boolean isAlwaysShow) {
        this.isAlwaysShowControl = isAlwaysShow;
        if (nlive_but_control != null) {
            if (isAlwaysShow) {
                // Dropping the pending hide keeps the bar on screen from now on.
                handler.removeCallbacks(hideControlRunnable);
                nlive_but_control.setVisibility(VISIBLE);
            } else {
                startHideControlTimer();
            }
        }
    }

    private void toggleControlView() {
        if (nlive_but_control == null) return;
        if (nlive_but_control.getVisibility() == VISIBLE) {
            // In always-show mode a tap on a visible bar does nothing.
            if (!isAlwaysShowControl) {
                handler.removeCallbacks(hideControlRunnable);
                nlive_but_control.setVisibility(GONE);
            }
        } else {
            showButtom();
        }
    }

    /** A click on the play buttons (live_play, live_playbut). */
    public static void onControlClick(ExoVideoView view, View v) {
        view.togglePlayPause();
    }

    private void togglePlayPause() {
        // With no player yet, a tap starts playback from scratch.
        if (mExoPlayer == null) {
            play();
            return;
        }

        if (isActuallyEnded || mExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            resume();
        } else if (!mExoPlayer.isPlaying() && !mExoPlayer.getPlayWhenReady()) {
            resume();
        } else {
            isPausedByManual = true;
            pause();
        }
    }

    public void play() {
        // A null or empty url only shows a toast; no player is created.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "视频地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each call releases the old player and builds a fresh one, so the flags reset below
        // describe the new source.
        releasePlayer();
        isActuallyEnded = false;
        isPreparing = true;
        isPausedByManual = false;

        // The PlayerView is set up once; its own controller is turned off because this view draws
        // its own controls.
        if (mPlayerView == null) {
            mPlayerView = findViewById(R.id.nlive_video);
            mPlayerView.setUseController(false);
            mPlayerView.setOnTouchListener((v, e) -> {
                // Every touch goes to the gesture detector and is consumed by returning true
                // below.
                gestureDetector.onTouchEvent(e);
                if ((e.getAction() == MotionEvent.ACTION_UP
                        || e.getAction() == MotionEvent.ACTION_CANCEL) && isLongPressSpeedUp) {
                    isLongPressSpeedUp = false;
                    if (mExoPlayer != null)
                        mExoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed));
                }
                return true;
            });
        }

        mExoPlayer = new ExoPlayer.Builder(getContext()).build();
        mPlayerView.setPlayer(mExoPlayer);

        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                handlePlaybackState(state);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors stop playback as a non-natural end, leaving isActuallyEnded false, then
                // report code 4.
                stopPlay(false);
                if (getListener() != null)
                    getListener().onLiveCallback(4);
            }
        });

        applyPlayerConfig();
        // The cache must exist before the data source factory below is given sCache.
        initCache();

        /* ---------- 启用缓存 ---------- */
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        OkHttpDataSource.Factory requestState = new OkHttpDataSource.Factory(sOkHttpClient);

        Context context = getContext();

        String userAgent;
        // 获取应用版本名称，获取失败时为 "?"
        String appVersion = "?";
        // If the package lookup fails, appVersion keeps the "?" value.
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        StringBuilder uaBuilder = new StringBuilder();
        uaBuilder.append("AppName/").append(appVersion)
                .append(" (")
                .append("Linux;Android ").append(Build.VERSION.RELEASE)
                .append(")")
                .append(" AndroidXMedia3/1.9.2");

        userAgent = uaBuilder.toString();

        requestState.setUserAgent(userAgent);

        // Reads come from sCache first and fall back to the OkHttp source for missing ranges.
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.setUpstreamDataSourceFactory(requestState);
        factory.setCache(sCache);

        // 缓存出错时跳过缓存
        factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        /* ---------- ProgressiveMediaSource ---------- */
        Uri uri = Uri.parse(url);

        MediaItem mediaItem = MediaItem.fromUri(uri);

        DefaultExtractorsFactory ext = new DefaultExtractorsFactory();
        // A progressive source reads a single media file and picks a container extractor from the
        // default set.
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory, ext).createMediaSource(mediaItem);


        // ---------- 让播放器准备源 ----------
        mExoPlayer.setMediaSource(source);
        // The loading indicator stays until the first STATE_READY hides it through syncPlayerUI.
        mExoPlayer.prepare();
        mExoPlayer.play();
        startLoadingAnimation();
        startProgressUpdates();
    }

    private void handlePlaybackState(int state) {
        switch (state) {
            case Player.STATE_READY:
                // READY events after a natural end are ignored so the cover and paused icon shown
                // by stopPlay stay.
                if (isActuallyEnded) return;
                syncPlayerUI();

                if (isPreparing) {
                    // inTime is in seconds, so 75 seeks to 75000 ms.
                    if (inTime > 0)
                        mExoPlayer.seekTo(inTime * 1000L);
                    isPreparing = false;
                    if (getListener() != null)
                        getListener().onLiveCallback(1);
                }
                break;
            case Player.STATE_ENDED:
                // 单个循环播放时不停止
                if (mExoPlayer.getRepeatMode() != Player.REPEAT_MODE_ONE)
                    stopPlay(true);
                // Code 3 is reported on every end, including when looping keeps the player
                // running.
                if (getListener() != null)
                    getListener().onLiveCallback(3);
                break;
            case Player.STATE_BUFFERING:
                // No spinner after a natural end, when the rewind to zero can buffer again.
                if (!isActuallyEnded)
                    startLoadingAnimation();
                break;
            default:
                break;
        }
    }

    private void syncPlayerUI() {
        if (mExoPlayer == null)
            return;
        stopLoadingAnimation();
        // playWhenReady counts as active so a player buffering with play requested shows the pause
        // icon.
        boolean active = mExoPlayer.isPlaying() || mExoPlayer.getPlayWhenReady();
        updatePlayButtonIcon(active);
    }

    // =========================================================
    //                         【公开控制接口】
    // =========================================================

    public void pause() {
        if (mExoPlayer != null) {
            mExoPlayer.pause();
            syncPlayerUI();
        }
    }

    public void resume() {
        if (mExoPlayer == null) {
            play();
            return;
        }
        isActuallyEnded = false;
        isPausedByManual = false;

        // ENDED needs a rewind and a fresh prepare to play again; IDLE, such as after an error,
        // only needs prepare.
        if (mExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            mExoPlayer.seekTo(0);
            mExoPlayer.prepare();
        } else if (mExoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            mExoPlayer.prepare();
        }

        mExoPlayer.play();
        syncPlayerUI();
    }

    public void stopPlay(boolean isAuto) {
        // Only a natural end sets the ended flag; an error stop (false) leaves it clear, so
        // onResume may still retry.
        this.isActuallyEnded = isAuto;

        if (mExoPlayer != null)
            mExoPlayer.pause();

        stopLoadingAnimation();
        updatePlayButtonIcon(false);
        // The cover is shown again over the stopped video.
        live_fm.setVisibility(VISIBLE);

        // A natural end rewinds the bar, label and player to zero and clears inTime, so the next
        // play starts at the beginning.
        if (isAuto && mExoPlayer != null) {
            seekBar.setProgress(0);
            tvTime1.setText(formatTimeAdaptive(0));
            inTime = 0;
            mExoPlayer.seekTo(0);
        }
    }

    public boolean isPlaying() {
        return mExoPlayer != null && (mExoPlayer.isPlaying() || mExoPlayer.getPlayWhenReady());
    }

    public void clearPlay() {
        // A null token removes every pending runnable, stopping the progress loop and the hide
        // timer.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        resetUIState();
    }


    public void onPause() {
        pause();
    }

    public void onResume() {
        // Auto-resumes only if a player exists and the video was neither paused by the user nor
        // finished.
        if (mExoPlayer != null && !isPausedByManual && !isActuallyEnded)
            resume();
    }

    public void onDestroy() {
        clearPlay();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases the player and cancels all callbacks, the same as onDestroy.
        clearPlay();
    }

    // =========================================================
    //                      【内部资源管理】
    // =========================================================

    private void resetUIState() {
        stopLoadingAnimation();
        tvTime1.setText("00:00");
        tvTime2.setText("00:00");
        seekBar.setProgress(0);

        if (nlive_but_control != null) {
            nlive_but_control.setVisibility(GONE);
        }

        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(VISIBLE);
        live_fm.setVisibility(VISIBLE);
    }

    private void releasePlayer() {
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
        if (mPlayerView != null) {
            // Detaches the released player so the view holds no reference to it.
            mPlayerView.setPlayer(null);
        }
    }
    /* ---------- 单例缓存 ---------- */
    private void initCache() {
        if (sCache == null) {
            // Media3 allows only one SimpleCache per folder, which is why a single static instance
            // serves every view.
            File cacheDir = new File(getContext().getCacheDir(), "media3_cache");
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE);

            // 缓存索引使用 ExoPlayer 专用的数据库 ("exoplayer_internal.db", version 1)
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(
                    getContext().getApplicationContext());

            sCache = new SimpleCache(cacheDir, evictor, databaseProvider);

        }
    }
    private String formatTimeAdaptive(long millis) {
        // Negative inputs clamp to zero seconds before splitting into hours, minutes and seconds.
        long totalSeconds = Math.max(0, millis / 1000);
        long hour = totalSeconds / 3600;
        long minute = (totalSeconds % 3600) / 60;
        long second = totalSeconds % 60;

        // 获取当前视频总时长，判断是否需要显示小时位
        long totalDurationMs = (mExoPlayer != null) ? mExoPlayer.getDuration() : 0;
        long videoHour = totalDurationMs / 1000 / 3600;

        // Hours show when either the position or the total duration reaches an hour, so labels in
        // a long video stay one width: 3725000 ms gives 01:02:05, while 65000 ms in a 30-minute
        // video gives 01:05.
        if (videoHour > 0 || hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }
    }
}
