// Stand-in for the LogUtils library (com.apkfuns.logutils): logs to android.util.Log, tagged with the calling class.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /** Logs {@code object} at error level; a Throwable is logged with its stack trace. */
    public static void e(Object object) {
        String message = object instanceof Throwable
                ? Log.getStackTraceString((Throwable) object)
                : String.valueOf(object);
        Log.e(callerTag(), message);
    }

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            if (!element.getClassName().equals(LogUtils.class.getName())) {
                String name = element.getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "LogUtils";
    }
}
