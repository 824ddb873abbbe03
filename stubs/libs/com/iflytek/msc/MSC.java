// Stand-in for the iflytek speech SDK's native bridge: the native library is never loaded here.
package com.iflytek.msc;

public final class MSC {
    private MSC() {
    }

    public static boolean isLoaded() {
        return false;
    }

    /** Only meaningful once the library is loaded; the stand-in has no version to give. */
    public static byte[] QMSPGetVersion(byte[] name, MSCSessionInfo info) {
        return new byte[0];
    }
}
