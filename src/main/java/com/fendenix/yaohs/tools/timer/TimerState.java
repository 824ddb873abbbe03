package com.fendenix.yaohs.tools.timer;

/**
 * Lifecycle states of a countdown timer.
 */
public enum TimerState {
    START,  //初始状态
    PAUSE,  //暂停状态
    FINISH, //完成状态
}
