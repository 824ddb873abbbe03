/*
 * Value object for one group message: IDs, numeric type, sender, text payload, sequence number,
 * timestamp, level, repeat count and total count. One constructor fills it with defaults and the
 * other sets every field, and the getters read the public fields back. toString flattens all
 * fields, including the nested sender, into one line for logs.
 */
package com.aliyun.im.interaction;

public final class ImMessage {
    /**
     * 群组ID
     */
    public String groupId;

    /**
     * 消息ID
     */
    public String messageId;

    /**
     * 消息类型
     */
    public int type;

    /**
     * 发送者
     */
    public ImUser sender;

    /**
     * 消息内容
     */
    public String data;

    /**
     * 消息序号
     */
    public long seqnum;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 消息级别
     */
    public ImMessageLevel level;

    /**
     * 消息重复次数
     */
    public int repeatCount;

    /**
     * 消息总数
     */
    public long totalMsgs;

    /**
     * The sender stays null because this constructor never sets it. Level is NORMAL and
     * repeatCount is 1 rather than 0; seqnum, timestamp and totalMsgs start at 0.
     */
    public ImMessage() {
        this.groupId = "";
        this.messageId = "";
        this.type = 0;
        this.data = "";
        this.seqnum = 0;
        this.timestamp = 0;
        this.level = ImMessageLevel.NORMAL;
        this.repeatCount = 1;
        this.totalMsgs = 0;
    }

    @Override
    public String toString() {
        // StringBuilder appends a null sender as the text "null"; otherwise the sender's own
        // toString is embedded.
        return android.support.v4.media.session.UiHelpers.appendWithSuffix(new StringBuilder("ImMessage{groupId=").append(groupId)
                .append(",messageId=").append(messageId).append(",type=").append(type).append(",sender=").append(sender)
                .append(",data=").append(data).append(",seqnum=").append(seqnum).append(",timestamp=").append(timestamp)
                .append(",level=").append(level).append(",repeatCount=").append(repeatCount).append(",totalMsgs="),
                totalMsgs, "}");
    }

    public ImMessage(
            String groupId,
            String messageId,
            int type,
            ImUser sender,
            String data,
            long seqnum,
            long timestamp,
            ImMessageLevel level,
            int repeatCount,
            long totalMsgs) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.type = type;
        this.sender = sender;
        this.data = data;
        this.seqnum = seqnum;
        this.timestamp = timestamp;
        // A null level is replaced by NORMAL, so getLevel never returns null for objects built
        // here. Other arguments, including a null sender, are stored as given.
        if (level != null) {
            this.level = level;
        } else {
            this.level = ImMessageLevel.NORMAL;
        }
        this.repeatCount = repeatCount;
        this.totalMsgs = totalMsgs;
    }

    public String getData() {
        return data;
    }

    public String getGroupId() {
        return groupId;
    }

    public ImMessageLevel getLevel() {
        return level;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public ImUser getSender() {
        return sender;
    }

    public long getSeqnum() {
        return seqnum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTotalMsgs() {
        return totalMsgs;
    }

    /**
     * 消息类型
     */
    public int getType() {
        return type;
    }
}
