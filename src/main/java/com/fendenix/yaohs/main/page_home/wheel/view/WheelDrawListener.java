package com.fendenix.yaohs.main.page_home.wheel.view;

/**
 * Told when the user taps the wheel's start button, and when the spin comes to rest.
 */
public interface WheelDrawListener {
    /**
     * Only asks for a draw. The spin starts when setRotateByFrame is called with the result.
     */
    void draw();

    void rotateEnd();
}
