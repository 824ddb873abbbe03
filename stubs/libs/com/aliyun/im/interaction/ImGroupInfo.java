// Stand-in for the AliVC IM SDK: a group the user is in (sent after a reconnect).
package com.aliyun.im.interaction;

public final class ImGroupInfo {
    public String groupId = "";
}
