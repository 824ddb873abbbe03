/*
 * Holds the message ID and extra data string returned for a forwarded message. Both are set once
 * in the constructor and exposed only through getters.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 转发消息响应
 */
public class ImForwardMessageRsp {
    /** 消息Id */
    private String mMessageId;

    /** 扩展数据 */
    private String mData;

    public ImForwardMessageRsp(String messageId, String data) {
        mMessageId = messageId;
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public String getMessageId() {
        return mMessageId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes in the output.
        StringBuilder builder = new StringBuilder("ImForwardMessageReq{mMessageId='").append(mMessageId)
                .append("', mData='");
        return CommonHelper.appendTwo(mData, "'}", builder);
    }
}
