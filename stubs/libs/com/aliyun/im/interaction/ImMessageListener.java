// Stand-in for the AliVC IM SDK: incoming messages. The stream events have empty defaults, since
// the app's own listener takes only group, one-to-one and delete events.
package com.aliyun.im.interaction;

import com.aliyun.im.interaction.stream.ImStreamMessage;

public interface ImMessageListener {
    void onRecvGroupMessage(ImMessage message, String groupId);

    void onRecvC2cMessage(ImMessage message);

    void onDeleteGroupMessage(String groupId, String messageId);

    default void onReceiveStreamMessage(ImStreamMessage message) {
    }

    default void onStreamMessageEnd(String messageId, int code, int reason, String payload) {
    }
}
