// Stand-in for the AliVC IM SDK: request to open a stream message to a receiver.
package com.aliyun.im.interaction;

import com.aliyun.im.interaction.stream.ImStreamDataType;
import com.aliyun.im.interaction.stream.ImStreamReceiverType;
import com.aliyun.im.interaction.stream.ImStreamSender;

public final class ImCreateStreamMessageReq {
    private final String receiverId;
    private final ImStreamReceiverType receiverType;
    private final ImStreamDataType dataType;
    private final ImStreamSender.OnStreamListener listener;

    public ImCreateStreamMessageReq(String receiverId, ImStreamReceiverType receiverType, ImStreamDataType dataType,
                                    ImStreamSender.OnStreamListener listener) {
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.dataType = dataType;
        this.listener = listener;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public ImStreamReceiverType getReceiverType() {
        return receiverType;
    }

    public ImStreamDataType getDataType() {
        return dataType;
    }

    public ImStreamSender.OnStreamListener getListener() {
        return listener;
    }
}
