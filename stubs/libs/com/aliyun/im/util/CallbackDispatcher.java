// Stand-in for the AliVC IM SDK: runs SDK callbacks on the app's main thread, posted in order.
package com.aliyun.im.util;

import android.os.Handler;
import android.os.Looper;

public final class CallbackDispatcher {
    private static Handler mainHandler;

    private CallbackDispatcher() {
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Queues the task on the main thread. */
    public static void post(Runnable task) {
        if (task != null) {
            handler().post(task);
        }
    }

    /** Same as post: the task runs later on the main thread. */
    public static void dispatch(Runnable task) {
        post(task);
    }
}
