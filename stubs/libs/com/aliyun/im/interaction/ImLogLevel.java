// Stand-in for the AliVC IM SDK: log level of the engine (the stand-in logs nothing).
package com.aliyun.im.interaction;

public enum ImLogLevel {
    /**
     * Only ERROR exists in this stub. The real enum has more levels.
     */
    ERROR
}
