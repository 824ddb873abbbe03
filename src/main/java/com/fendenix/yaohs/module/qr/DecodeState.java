/*
 * Tracks the scan loop: PREVIEW while a requested frame is pending, SUCCESS when idle, DONE after
 * shutdown.
 */
package com.fendenix.yaohs.module.qr;

/**
 * 状态枚举类
 */
public enum DecodeState
{
    /**
     * 预览
     */
    PREVIEW,
    SUCCESS,
    DONE
}
