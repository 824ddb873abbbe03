/*
 * Single no-argument callback, fired when some action happens.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

public interface ActionCallback {
    void onAction();
}
