// Stand-in for the AliVC IM SDK: upload progress of an attachment.
package com.aliyun.im.interaction;

public interface ImAttachmentProgressCallback {
    void onProgress(ImAttachmentProgress progress);
}
