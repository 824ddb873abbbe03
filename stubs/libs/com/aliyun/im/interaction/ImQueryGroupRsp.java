// Stand-in for the AliVC IM SDK: answer to a group query (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImQueryGroupRsp {
}
