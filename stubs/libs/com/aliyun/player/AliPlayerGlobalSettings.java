// Stand-in for the AliPlayer SDK: process-wide player settings. The real loadClass readies the
// native player classes; the stand-in has none, so it does nothing.
package com.aliyun.player;

public final class AliPlayerGlobalSettings {
    private AliPlayerGlobalSettings() {
    }

    public static void loadClass() {
    }
}
