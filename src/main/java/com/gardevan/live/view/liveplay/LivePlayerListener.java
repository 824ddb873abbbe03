/*
 * Forwards AliPlayer prepared, first-frame, state-change and error callbacks to one LivePlayView
 * through its static dispatch methods; iniClick registers a separate instance for each of the
 * four.
 */
package com.gardevan.live.view.liveplay;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

public final class LivePlayerListener implements IPlayer.OnPreparedListener, IPlayer.OnRenderingStartListener, IPlayer.OnStateChangedListener, IPlayer.OnErrorListener {

    /**
     * Set once in the constructor; each callback hands it unchanged to the matching dispatch
     * method.
     */
    public final LivePlayView view;

    public LivePlayerListener(LivePlayView livePlayView) {
        this.view = livePlayView;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        LivePlayView.dispatchError(view, errorInfo);
    }

    @Override
    public void onPrepared() {
        LivePlayView.dispatchPrepared(view);
    }

    @Override
    public void onRenderingStart() {
        LivePlayView.dispatchRenderingStart(view);
    }

    @Override
    public void onStateChanged(int i) {
        LivePlayView.dispatchStateChanged(view, i);
    }
}
