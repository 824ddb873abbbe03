// Stand-in for the AliVC IM SDK: answer to joining a group (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImJoinGroupRsp {
}
