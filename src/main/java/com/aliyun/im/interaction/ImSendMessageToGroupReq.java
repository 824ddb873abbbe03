/*
 * Parameters for sending one message to a group: target, type and text, moderation flags, level,
 * repeat count and an optional ImSendMessageOption. The two full constructors fill different
 * subsets of these fields. isCacheEnable and isStorageEnable resolve the effective cache and
 * storage settings, letting messageOption override the noStorage flag.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImSendMessageToGroupReq {
    /**
     * 群组ID
     */
    public String groupId;

    /**
     * 消息类型
     */
    public int type;

    /**
     * 消息内容
     */
    public String data;

    /**
     * 跳过禁言检查。
     */
    public boolean skipMuteCheck;

    /**
     * 跳过审核检测。
     */
    public boolean skipAudit;

    /**
     * 不存储消息。
     */
    public boolean noStorage;

    /**
     * 消息级别
     */
    public ImMessageLevel level;

    /**
     * 消息重复发送次数
     */
    public int repeatCount;

    public ImSendMessageOption messageOption;

    /**
     * With no flags set, NORMAL level, repeatCount 1 and no messageOption, both cache and storage
     * resolve to enabled.
     */
    public ImSendMessageToGroupReq() {
        this.groupId = "";
        this.type = 0;
        this.data = "";
        this.skipMuteCheck = false;
        this.skipAudit = false;
        this.noStorage = false;
        this.level = ImMessageLevel.NORMAL;
        this.repeatCount = 1;
        this.messageOption = null;
    }

    @Override
    public String toString() {
        // Builds the text up to ",repeatCount=" and hands the builder, repeatCount and the closing
        // brace to a helper.
        return CommonHelper.appendIntAndString(new StringBuilder("ImSendMessageToGroupReq{groupId=").append(groupId).append(",type=").append(type)
                .append(",data=").append(data).append(",skipMuteCheck=").append(skipMuteCheck).append(",skipAudit=")
                .append(skipAudit).append(",noStorage=").append(noStorage).append(",level=").append(level)
                .append(",repeatCount="), repeatCount, "}");
    }

    /**
     * This constructor takes messageOption but not skipAudit or noStorage, which keep Java's
     * default false.
     */
    public ImSendMessageToGroupReq(
            String groupId,
            int type,
            String data,
            boolean skipMuteCheck,
            ImMessageLevel level,
            int repeatCount,
            ImSendMessageOption messageOption) {
        this.groupId = groupId;
        this.type = type;
        this.data = data;
        this.skipMuteCheck = skipMuteCheck;
        // A null level becomes NORMAL, as in the other constructor.
        if (level != null) {
            this.level = level;
        } else {
            this.level = ImMessageLevel.NORMAL;
        }
        this.repeatCount = repeatCount;
        this.messageOption = messageOption;
    }

    /**
     * This constructor sets skipAudit and noStorage but leaves messageOption at its default null,
     * so cache and storage then follow noStorage alone.
     */
    public ImSendMessageToGroupReq(
            String groupId,
            int type,
            String data,
            boolean skipMuteCheck,
            boolean skipAudit,
            boolean noStorage,
            ImMessageLevel level,
            int repeatCount) {
        this.groupId = groupId;
        this.type = type;
        this.data = data;
        this.skipMuteCheck = skipMuteCheck;
        this.skipAudit = skipAudit;
        this.noStorage = noStorage;
        if (level != null) {
            this.level = level;
        } else {
            this.level = ImMessageLevel.NORMAL;
        }
        this.repeatCount = repeatCount;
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

    public boolean getNoStorage() {
        return noStorage;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public boolean getSkipAudit() {
        return skipAudit;
    }

    public boolean getSkipMuteCheck() {
        return skipMuteCheck;
    }

    /**
     * 消息类型
     */
    public int getType() {
        return type;
    }

    /**
     * 优先取 messageOption 的设置，未设置时取 !noStorage。
     */
    public boolean isCacheEnable() {
        // When messageOption is present, its answer wins even if noStorage is true. Without it,
        // noStorage true gives false and noStorage false gives true.
        if (messageOption != null) {
            return messageOption.isCacheEnable();
        } else {
            return !noStorage;
        }
    }

    /**
     * 优先取 messageOption 的设置，未设置时取 !noStorage。
     */
    public boolean isStorageEnable() {
        // Uses the same resolution as isCacheEnable. With no messageOption, noStorage drives both
        // results together: noStorage=true disables cache and storage at once.
        if (messageOption != null) {
            return messageOption.isStorageEnable();
        } else {
            return !noStorage;
        }
    }
}
