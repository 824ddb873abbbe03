/*
 * Three timer states: initial, paused and finished.
 */
package com.fendenix.yaohs.tools.timer;

public enum XCountNewTimerState {
    /**
     * 初始状态
     */
    START,
    /**
     * 暂停状态
     */
    PAUSE,
    /**
     * 完成状态
     */
    FINISH,
}
