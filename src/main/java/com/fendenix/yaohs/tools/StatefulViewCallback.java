/*
 * Callback contract with init, release and refresh hooks plus a report of progress out of total.
 */
package com.fendenix.yaohs.tools;

/**
 * 状态回调接口。
 */
public interface StatefulViewCallback {
    void onInit();

    void onRelease();

    void onRefresh();

    void onProgress2(int progress, int total);
}
