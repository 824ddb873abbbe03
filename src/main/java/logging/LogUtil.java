/*
 * Thin wrappers over Android Log at debug and warning level.
 */
package logging;

import android.util.Log;

/**
 * Writes lines to the Android log.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        // A null message is logged as the text null.
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
