// Stand-in for the AliVC IM SDK: a change of a group's members (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImGroupMemberChangeInfo {
}
