package com.fendenix.yaohs.main.page_home.live_2026.view;

/**
 * Empty marker interface with no methods; it only tags the types that implement it.
 */
public interface Marker {
}
