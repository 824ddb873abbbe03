/*
 * Drives a DanmakuView's frames on the main looper. start queues a FRAME message. Each frame,
 * while running, adds the real elapsed uptime to the timer, hands the timer to the view's
 * callback, invalidates the view and schedules the next frame. pause stops the loop without
 * resetting the timer, and quit also drops every pending message.
 */
package com.gardevan.live.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.gardevan.live.danmaku.danma.model.BaseDanmaku;
import com.gardevan.live.danmaku.danma.model.DanmakuTimer;
import com.gardevan.live.danmaku.ui.DanmakuView;

/**
 * Frame clock of a DanmakuView, on the main thread: while running it moves the timer on by the
 * real time passed, tells the callback, and redraws the view every frameUpdateRate ms.
 */
public class DrawHandler extends Handler {

    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }

    private static final int FRAME = 1;

    public final DanmakuTimer timer = new DanmakuTimer();
    private final DanmakuView view;
    private boolean running;
    private long lastFrameTime;

    public DrawHandler(DanmakuView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (running) return;
        running = true;
        // Resetting the frame base here keeps time spent paused out of the timer.
        lastFrameTime = SystemClock.uptimeMillis();
        // Drops any queued frame, so two frame loops never run at once.
        removeMessages(FRAME);
        sendEmptyMessage(FRAME);
    }

    public void pause() {
        running = false;
        removeMessages(FRAME);
    }

    public void quit() {
        pause();
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != FRAME || !running) return;
        long now = SystemClock.uptimeMillis();
        timer.add(now - lastFrameTime);
        lastFrameTime = now;
        Callback callback = view.getCallback();
        if (callback != null) {
            callback.updateTimer(timer);
        }
        view.invalidate();
        // The delay is frameUpdateRate, or 16 ms without a config, and never below 1 ms.
        sendEmptyMessageDelayed(FRAME, Math.max(1, view.getConfig() == null ? 16 : view.getConfig().frameUpdateRate));
    }
}
