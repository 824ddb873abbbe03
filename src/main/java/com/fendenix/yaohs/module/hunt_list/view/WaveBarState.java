/*
 * Holds one wave bar's base angle in degrees, read by HuntWaveView.
 */
package com.fendenix.yaohs.module.hunt_list.view;

public final class WaveBarState {
    //柱子在正弦函数中的角度（度）
    public double angle;
}
