// Stand-in for the AliVC IM SDK: receiver of app events (network and foreground changes) that the engine reports.
package com.aliyun.im;

public interface AliVCIMMarker {
    void notifyAppEvent(int event);
}
