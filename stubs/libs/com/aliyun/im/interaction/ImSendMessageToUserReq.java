// Stand-in for the AliVC IM SDK: one-to-one message request (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImSendMessageToUserReq {
}
