// Stand-in for the AliVC IM SDK: kind of an attachment.
package com.aliyun.im.interaction;

public enum ImAttachmentType {
    NONE, IMAGE, AUDIO, VIDEO, OTHER
}
