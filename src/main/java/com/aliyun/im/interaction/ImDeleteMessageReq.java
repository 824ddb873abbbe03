/*
 * Names one message within one group to delete, with an extra accessKey field. The no-argument
 * constructor fills groupId and messageId with empty strings but leaves accessKey null. The
 * two-argument constructor delegates with an empty accessKey. toString prints only groupId and
 * messageId.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 删除消息请求
 */
public final class ImDeleteMessageReq {

    /** 群ID */
    public String groupId;

    /** 消息id */
    public String messageId;

    /** 权限密钥 */
    public String accessKey;

    public ImDeleteMessageReq() {
        groupId = "";
        messageId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImDeleteMessageReq{groupId=").append(groupId).append(",messageId=");
        return CommonHelper.appendTwo(messageId, "}", builder);
    }

    public ImDeleteMessageReq(String groupId, String messageId) {
        this(groupId, messageId, "");
    }

    public ImDeleteMessageReq(
            String groupId,
            String messageId,
            String accessKey) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.accessKey = accessKey;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }
}
