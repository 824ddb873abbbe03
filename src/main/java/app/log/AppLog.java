package app.log;

import android.util.Log;

/**
 * Log lines of the speech and network helpers, under one tag.
 */
public class AppLog {
    public static final String TAG = "MscSpeechLog";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Logs the stack of the calling thread.
     */
    public static void printTrace() {
        // The throwable is never thrown; it only captures the stack, starting at printTrace
        // itself.
        Log.e(TAG, Log.getStackTraceString(new Throwable()));
    }
}
