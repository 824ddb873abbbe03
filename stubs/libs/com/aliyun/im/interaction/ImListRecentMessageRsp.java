// Stand-in for the AliVC IM SDK: page of recent messages (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImListRecentMessageRsp {
}
