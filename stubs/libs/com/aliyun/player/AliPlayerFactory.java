// Stand-in for the AliPlayer SDK: makes players. The stand-in player decodes and draws nothing;
// it only walks through the player's states for the URL it was given and tells its listeners,
// later on the main thread: prepare() reports prepared (and, with auto play on, started and the
// first frame); a player without a URL reports an error instead.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.videoview.AliDisplayView;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        // The context is ignored in this stub; the real factory uses it to build a player that
        // decodes media.
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {
        private static final int IDLE = 0;
        private static final int INITIALIZED = 1;
        private static final int PREPARED = 2;
        private static final int STARTED = 3;
        private static final int PAUSED = 4;
        private static final int STOPPED = 5;
        private static final int ERROR = 7;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private OnPreparedListener preparedListener;
        private OnRenderingStartListener renderingStartListener;
        private OnStateChangedListener stateChangedListener;
        private OnErrorListener errorListener;
        private OnLoadingStatusListener loadingStatusListener;
        private String url;
        private boolean autoPlay;
        private boolean renderedFirstFrame;
        private boolean released;
        private int state = IDLE;

        /** Listeners are read when the posted event runs, so one removed meanwhile hears nothing. */
        private void post(Runnable event) {
            handler.post(() -> {
                if (!released) {
                    event.run();
                }
            });
        }

        private void setState(int newState) {
            if (state == newState) {
                return;
            }
            state = newState;
            post(() -> {
                if (stateChangedListener != null) {
                    stateChangedListener.onStateChanged(newState);
                }
            });
        }

        @Override
        public void setDataSource(UrlSource source) {
            url = source == null ? null : source.getUri();
            renderedFirstFrame = false;
            setState(INITIALIZED);
        }

        @Override
        public void prepare() {
            if (TextUtils.isEmpty(url)) {
                setState(ERROR);
                post(() -> {
                    if (errorListener != null) {
                        errorListener.onError(new ErrorInfo(-1, "no data source"));
                    }
                });
                return;
            }
            // Only loading begin and end are reported here, and onLoadingProgress is never called;
            // the real player reports buffering progress between them.
            post(() -> {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingBegin();
                }
            });
            setState(PREPARED);
            post(() -> {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingEnd();
                }
            });
            if (autoPlay) {
                start();
            }
        }

        @Override
        public void start() {
            if (state != PREPARED && state != PAUSED) {
                return;
            }
            setState(STARTED);
            if (!renderedFirstFrame) {
                renderedFirstFrame = true;
                post(() -> {
                    if (renderingStartListener != null) {
                        renderingStartListener.onRenderingStart();
                    }
                });
            }
        }

        @Override
        public void pause() {
            if (state == STARTED) {
                setState(PAUSED);
            }
        }

        @Override
        public void stop() {
            if (state != IDLE && state != STOPPED) {
                renderedFirstFrame = false;
                setState(STOPPED);
            }
        }

        @Override
        public void release() {
            released = true;
            handler.removeCallbacksAndMessages(null);
            state = IDLE;
        }

        @Override
        public int getPlayerStatus() {
            return state;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            renderingStartListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateChangedListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
            loadingStatusListener = listener;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        /**
         * Volume is ignored in this stub; the real player applies it to the audio it plays.
         */
        @Override
        public void setVolume(float volume) {
        }

        /**
         * Ignored in this stub, which draws nothing; the real player uses the mode to fit the
         * video in its view.
         */
        @Override
        public void setScaleMode(ScaleMode mode) {
        }

        /**
         * The view is ignored in this stub; the real player renders video into it.
         */
        @Override
        public void setDisplayView(AliDisplayView view) {
        }

        /**
         * Ignored in this stub; the real player fills the area around the video with this colour.
         */
        @Override
        public void setVideoBackgroundColor(int color) {
        }
    }
}
