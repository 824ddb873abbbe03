package com.fendenix.yaohs.main.page_home.wheel.view;

import android.graphics.Bitmap;

/**
 * Settings of a WheelSurfView: the turntable image and how many sectors it is cut into.
 */
public class WheelViewConfig {
    // Number of sectors on the turntable (the award count).
    public int startSectorIndex = -1;
    public int startSectorPadding;
    public int textSize;
    public int mode;
    // The turntable image, sectors already drawn on it.
    public Bitmap centerImage;
}
