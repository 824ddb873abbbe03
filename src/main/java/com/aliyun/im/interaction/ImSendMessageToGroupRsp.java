/*
 * Result of a group send, holding only the ID assigned to the new message. The no-argument
 * constructor starts it as an empty string, and toString passes the prefix, the ID and a closing
 * brace to a helper.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImSendMessageToGroupRsp {
    /**
     * 消息ID
     */
    public String messageId;

    public ImSendMessageToGroupRsp() {
        this.messageId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImSendMessageToGroupRsp{messageId=");
        return CommonHelper.appendTwo(messageId, "}", builder);
    }

    public ImSendMessageToGroupRsp(
            String messageId) {
        this.messageId = messageId;
    }

    /**
     * 消息ID
     */
    public String getMessageId() {
        return messageId;
    }
}
