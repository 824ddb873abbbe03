// Stand-in for the AliPlayer SDK's native logger: keeps the chosen level; the stand-in player logs nothing.
package com.cicada.player.utils;

import android.content.Context;

public final class Logger {
    public enum LogLevel {
        AF_LOG_LEVEL_ERROR
    }

    private static Logger instance;
    private LogLevel logLevel = LogLevel.AF_LOG_LEVEL_ERROR;

    private Logger() {
    }

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
