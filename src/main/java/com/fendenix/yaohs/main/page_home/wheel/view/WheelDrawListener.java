package com.fendenix.yaohs.main.page_home.wheel.view;

/**
 * Told when the user taps the wheel's start button.
 */
public interface WheelDrawListener {
    void draw();
}
