/*
 * Snapshot of a group's counters: a page-view count, an online-member count, and a map of message
 * counts keyed by string. The no-argument constructor zeroes both ints and leaves the map null.
 */
package com.aliyun.im.interaction;

import java.util.HashMap;

/**
 * 群组统计相关信息
 */
public final class ImGroupStatistics {
    /** PV统计 */
    public int pv;

    /** 群组在线人数 */
    public int onlineCount;

    /** 各类消息数量统计 */
    public HashMap<String,Long> msgAmount;

    public ImGroupStatistics() {
        pv = 0;
        onlineCount = 0;
    }

    public ImGroupStatistics(
            int pv,
            int onlineCount,
            HashMap<String,Long> msgAmount ) {
        this.pv = pv;
        this.onlineCount = onlineCount;
        // The map is stored as given, and getMsgAmount returns that same reference, so changes
        // through either side are visible to the other.
        this.msgAmount = msgAmount;
    }

    public HashMap<String,Long> getMsgAmount() {
        return msgAmount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getPv() {
        return pv;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImGroupStatistics{");
        builder.append("pv=");
        builder.append(pv);
        builder.append(",");
        builder.append("onlineCount=");
        builder.append(onlineCount);
        builder.append(",");
        builder.append("msgAmount=");
        // A null map prints as the text null, as StringBuilder.append does for any null object.
        builder.append(msgAmount);
        builder.append("}");
        return builder.toString();
    }
}
