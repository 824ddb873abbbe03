/*
 * Describes the rejection of an incoming stream message: which message, which receiver type, and
 * an optional reject code and text. Instances come only from the nested Builder, since the
 * constructor is private. The builder creates the object up front, and its setters write straight
 * into it.
 */
package com.aliyun.im.interaction;

import com.aliyun.im.interaction.stream.ImStreamReceiverType;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImRejectStreamMessageReq {
    /**
     * 消息ID。
     */
    private String mMessageId;

    /**
     * 流接收者类型。
     */
    private ImStreamReceiverType mReceiverType;

    /**
     * 错误码。
     */
    private byte mRejectCode = 0;

    /**
     * 错误描述。
     */
    private String mRejectMsg = "";

    private ImRejectStreamMessageReq(String messageId, ImStreamReceiverType receiverType) {
        this.mMessageId = messageId;
        this.mReceiverType = receiverType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImRejectStreamMessageReq{messageId=").append(mMessageId)
                .append(",receiverType=").append(mReceiverType).append(",rejectCode=").append(mRejectCode)
                .append(",rejectMsg=");
        return CommonHelper.appendTwo(mRejectMsg, "}", builder);
    }

    // 消息ID。
    public String getMessageId() {
        return mMessageId;
    }

    // 流接收者类型。
    public ImStreamReceiverType getReceiverType() {
        return mReceiverType;
    }

    // 错误码。
    public byte getRejectCode() {
        return mRejectCode;
    }

    // 错误描述。
    public String getRejectMsg() {
        return mRejectMsg;
    }

    public static final class Builder {
        private ImRejectStreamMessageReq mMessageReq;

        /**
         * Message ID and receiver type are fixed here. The reject code stays 0 and the message
         * stays empty unless the setters are called.
         */
        public Builder(String messageId, ImStreamReceiverType receiverType) {
            this.mMessageReq = new ImRejectStreamMessageReq(messageId, receiverType);
        }

        /**
         * Returns the very instance the builder holds, not a copy. Calling rejectCode or rejectMsg
         * after build still changes the built request.
         */
        public ImRejectStreamMessageReq build() {
            return mMessageReq;
        }

        public Builder rejectCode(byte code) {
            mMessageReq.mRejectCode = code;
            return this;
        }

        public Builder rejectMsg(String msg) {
            mMessageReq.mRejectMsg = msg;
            return this;
        }
    }
}
