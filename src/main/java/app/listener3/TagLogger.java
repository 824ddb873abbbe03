package app.listener3;

import android.util.Log;

/**
 * Logger for one tag (at most 23 characters, as Android requires), writing to the Android log.
 */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    /**
     * The throwable is passed on, so its stack trace is printed after msg.
     */
    public void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
