// Stand-in for the AliVC IM SDK: sender side of one stream message.
package com.aliyun.im.interaction.stream;

import com.aliyun.im.interaction.ImAttachment;

import java.util.ArrayList;

public interface ImStreamSender {
    String getStreamId();

    int sendByteData(byte[] data, int len, boolean isLastOne);

    int sendByteDataWithAttachments(byte[] data, int len, ArrayList<ImAttachment> attachments, boolean isLastOne);

    void cancel();

    void cancel(byte code, String msg);

    /** Told when the stream has ended, with its last chunk number, its status and a reason. */
    interface OnStreamListener {
        void onStreamEnd(String streamId, int streamChunk, int streamStatus, String reason);
    }
}
