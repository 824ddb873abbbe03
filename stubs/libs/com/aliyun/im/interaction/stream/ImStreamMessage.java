// Stand-in for the AliVC IM SDK: an incoming stream message (no field is read by the app).
package com.aliyun.im.interaction.stream;

public final class ImStreamMessage {
}
