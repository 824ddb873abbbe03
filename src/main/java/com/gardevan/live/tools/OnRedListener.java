package com.gardevan.live.tools;

/**
 * Holder for the red-rain view callback; 101 reports the number of packets tapped.
 */
public interface OnRedListener {
    interface OnRedMsgListener {
        /**
         * For flag 101, data holds one Integer: the number of packets tapped.
         */
        void onRedCallback(int flag, Object... data);
    }
}
