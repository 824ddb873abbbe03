package com.fendenix.yaohs.bean.common;

import java.util.List;

/**
 * The user's points and their use.
 */
public class Means {
    /**
     * points is a double, so fractional points are kept as sent.
     */
    public double points;
    public List<LogItem> useLogs;

    public double getPoints() {
        return points;
    }

    public List<LogItem> getUseLogs() {
        return useLogs;
    }

    /** One use of points: the same fields as a NewMeans log entry. */
    public static class LogItem extends NewMeans {
    }
}
