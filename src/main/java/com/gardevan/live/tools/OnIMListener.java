package com.gardevan.live.tools;

/**
 * Holder for the IM state callback; states are the codes in bean.IMStateType, data depends on the
 * state.
 */
public interface OnIMListener {
    interface OnIMStateListener {
        /**
         * data differs with state, so check state before reading data.
         */
        void onIMCallback(int state, Object... data);
    }
}
