// Stand-in for the AliVC IM SDK: delivery priority of a message.
package com.aliyun.im.interaction;

public enum ImMessageLevel {
    NORMAL, HIGH
}
