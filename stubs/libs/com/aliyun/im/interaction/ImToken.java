// Stand-in for the AliVC IM SDK: a renewed login token (no field is read by the app).
package com.aliyun.im.interaction;

public final class ImToken {
}
