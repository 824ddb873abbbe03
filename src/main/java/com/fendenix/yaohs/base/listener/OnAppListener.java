/*
 * Groups the app's callback interfaces; most pass an int code plus a varargs payload, so the
 * sender and the receiver must agree on the order and meaning of the payload items for each code.
 */
package com.fendenix.yaohs.base.listener;

public interface OnAppListener {
    interface OnfragListener {
        /**
         * These codes are implicitly public static final, and the value 0 is reused in three
         * interfaces, so a code only means something within its own interface.
         */
        int ACTION_LOGIN_LOGINPASSWORD = 0x00;
        int ACTION_LOGIN_LOGINDYNAMIC = 0x01;

        void onFragmentCallback(int code, Object... obj);
    }

    interface OnHttpListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0x00;

        void onCallback(int code, Object... obj);
    }

    interface OnViewChangeListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0x00;

        void onCallback(int code, Object... obj);
    }

    interface OnInteractionListener {
        void onInteraction(int flag, Object info);
    }

    interface OnErrorListener {

        void onRetry();

    }

    interface OnWindowListener {
        void onCallback(int type, Object... info);
    }

    interface OnShareListener {
        void success();

        void cancel();

        void error();
    }
}
