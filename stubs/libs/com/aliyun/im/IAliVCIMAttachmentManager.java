// Stand-in for the AliVC IM SDK: attachment upload/delete operations offered to the app.
package com.aliyun.im;

import com.aliyun.im.interaction.ImAttachment;
import com.aliyun.im.interaction.ImAttachmentProgressCallback;
import com.aliyun.im.interaction.ImAttachmentReq;
import com.aliyun.im.interaction.ImRequestId;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;

public interface IAliVCIMAttachmentManager {
    void uploadAttachment(ImRequestId requestId, ImAttachmentReq req, ImSdkValueCallback<ImAttachment> callback,
                          ImAttachmentProgressCallback progressCallback);

    void cancelAttachmentUpload(ImRequestId requestId, ImSdkCallback callback);

    void deleteAttachment(ImAttachment attachment, ImSdkCallback callback);
}
