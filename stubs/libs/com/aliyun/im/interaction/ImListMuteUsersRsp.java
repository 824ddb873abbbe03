// Stand-in for the AliVC IM SDK: page of muted members (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImListMuteUsersRsp {
}
