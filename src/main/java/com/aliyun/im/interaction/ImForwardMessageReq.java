/*
 * Forward-message request holding a receiver ID and a payload string. Its constructor is private,
 * so it is built only through the nested Builder and has no setters.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 转发消息请求
 */
public class ImForwardMessageReq {
    /** 接收方 */
    private String mReceiverId;

    /** 转发内容 */
    private String mData;

    public static class Builder {
        private ImForwardMessageReq mReq;

        /**
         * The request is created as soon as the Builder is constructed, so every build() call on
         * one Builder returns the same instance.
         */
        public Builder(String receiverId, String data) {
            mReq = new ImForwardMessageReq(receiverId, data);
        }

        public ImForwardMessageReq build() {
            return mReq;
        }
    }

    private ImForwardMessageReq(String receiverId, String data) {
        mReceiverId = receiverId;
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public String getReceiverId() {
        return mReceiverId;
    }

    @Override
    public String toString() {
        // Both values are wrapped in single quotes; the data and the closing quote-brace are
        // passed to CommonHelper.appendTwo.
        StringBuilder builder = new StringBuilder("ImForwardMessageReq{mReceiverId='").append(mReceiverId)
                .append("', mData='");
        return CommonHelper.appendTwo(mData, "'}", builder);
    }
}
