// Stand-in for the AliPlayer SDK: the player interface and its listener types. The stand-in
// decodes no video; see AliPlayerFactory for how it walks through its states.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.videoview.AliDisplayView;

public interface IPlayer {
    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    /** States: 0 idle, 1 initialised, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error. */
    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setVolume(float volume);

    void setScaleMode(ScaleMode mode);

    void setAutoPlay(boolean autoPlay);

    void setDisplayView(AliDisplayView view);

    void setVideoBackgroundColor(int color);

    int getPlayerStatus();

    void prepare();

    void start();

    void pause();

    void stop();

    void release();
}
