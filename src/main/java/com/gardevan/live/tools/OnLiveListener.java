package com.gardevan.live.tools;

/**
 * Holder for the player view callback (LiveViewGroup subclasses report playback events by code).
 */
public interface OnLiveListener {
    interface OnLiveViewChangeListener {
        /**
         * The number and meaning of data depend on code; check code first.
         */
        void onLiveCallback(int code, Object... data);
    }
}
