// Stand-in for the AliVC IM SDK: upload progress value (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImAttachmentProgress {
}
