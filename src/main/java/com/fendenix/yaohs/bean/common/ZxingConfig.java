package com.fendenix.yaohs.bean.common;

import java.io.Serializable;

/**
 * How the scanner behaves: beep, vibrate, and its scan line picture.
 */
public class ZxingConfig implements Serializable {
    /**
     * Beep and vibrate default to true, so a new config beeps and shakes until set otherwise.
     */
    public boolean playBeep = true;
    public boolean shake = true;
    /**
     * Defaults to 0, which is never a valid Android resource id, so no scan line picture is set
     * until setScanLineImg.
     */
    public int scanLineImg;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public int getScanLineImg() {
        return scanLineImg;
    }

    public void setScanLineImg(int scanLineImg) {
        this.scanLineImg = scanLineImg;
    }
}
