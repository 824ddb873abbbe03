// Stand-in for the Umeng analytics SDK's debug helper: the stand-in has no help pages to link,
// so makeUrl gives the text back unchanged.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
