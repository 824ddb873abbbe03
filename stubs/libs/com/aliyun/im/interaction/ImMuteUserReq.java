// Stand-in for the AliVC IM SDK: request to mute members (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImMuteUserReq {
}
