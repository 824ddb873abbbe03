package com.fendenix.yaohs.tools;

/**
 * Three app bar states. IDLE covers every position between expanded and collapsed.
 */
public enum AppBarState {
    /**
     * Expanded state
     */
    EXPANDED,
    /**
     * Collapsed state
     */
    COLLAPSED,

    /**
     * Intermediate state
     */
    IDLE
}
