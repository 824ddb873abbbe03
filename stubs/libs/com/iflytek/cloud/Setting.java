// Stand-in for the iflytek speech SDK: its logging settings. The stand-in writes no log, so the
// level is none and there is no log path.
package com.iflytek.cloud;

public final class Setting {
    public enum LOG_LEVEL {
        all, detail, normal, low, none
    }

    private Setting() {
    }

    public static LOG_LEVEL getLogLevel() {
        return LOG_LEVEL.none;
    }

    public static String getLogPath() {
        return "";
    }
}
