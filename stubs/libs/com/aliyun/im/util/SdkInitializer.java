// Stand-in for the AliVC IM SDK: the real one loads the native IM library; the stand-in has none to load.
package com.aliyun.im.util;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize() {
    }
}
