/*
 * Runs a timed red-packet rain on a frame loop posted to the view itself. prepare shows an empty
 * view and zeroes the count, startRedTime starts the clock and the loop, and each tick spawns,
 * moves and expires packets before redrawing. Taps hit-test the packets from the top down and open
 * one per press. When the clock runs out the loop stops, hides the view and passes the count to
 * OnRainEndListener; the quit methods stop without reporting.
 */
package com.gardevan.live.view.red_rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gardevan.live.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The red rain itself: while it runs, closed red packets fall from the top at random places; a
 * tap on one opens it and counts it. When the time is up the view hides and reports the count.
 */
public class RedRainView extends View {

    /** A new packet every this many ms. */
    private static final long SPAWN_INTERVAL = 350;
    /**
     * Delay between frame ticks in ms, about 60 per second; movement uses the real time passed, so
     * late ticks do not slow the fall.
     */
    private static final long FRAME = 16;
    /** An opened packet stays this long before it goes. */
    private static final long OPEN_TIME = 300;

    public interface OnRainEndListener {
        void onRainEnd(int count);
    }

    private static final class Packet {
        float x;
        float y;
        float speed;//px per ms
        /**
         * Uptime at which the packet was tapped, or -1 while it is still closed.
         */
        long openedAt = -1;
    }

    private final List<Packet> packets = new ArrayList<>();
    private final Random random = new Random();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable closedDrawable;
    private Drawable openDrawable;
    private OnRainEndListener onRainEndListener;

    /**
     * isShow covers the whole shown period, including the wait after prepare. running is set only
     * while the timed rain is going, and gates the frame loop, taps and the timer text.
     */
    private boolean isShow;
    private boolean running;
    private int count;
    private long endTime;
    private long lastFrame;
    private long lastSpawn;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    public RedRainView(Context context) {
        super(context);
        init();
    }

    public RedRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(18));
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRainEndListener(OnRainEndListener listener) {
        this.onRainEndListener = listener;
    }

    /** True from prepare until the rain ends or is quit. */
    public boolean getIsShow() {
        return isShow;
    }

    public int getCount() {
        return count;
    }

    /** Shows the (empty) rain and zeroes the count, ready for startRedTime. */
    public void prepare() {
        // Cancels a loop left from an earlier rain, so prepare leaves the view idle.
        removeCallbacks(frameTask);
        // Drawables load once and are kept until quit2 drops them.
        if (closedDrawable == null) {
            closedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_red_guan);
            openDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_red_kai);
        }
        packets.clear();
        count = 0;
        running = false;
        isShow = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Rains for the given seconds, then ends and reports the count. */
    public void startRedTime(int seconds) {
        long now = SystemClock.uptimeMillis();
        // Multiplying by a long keeps large second counts from overflowing int. lastSpawn 0 lets
        // the first tick spawn a packet at once, since uptime is past the interval.
        endTime = now + seconds * 1000L;
        lastFrame = now;
        lastSpawn = 0;
        running = true;
        isShow = true;
        setVisibility(VISIBLE);
        // Removing before posting keeps a single frame loop even when this is called twice.
        removeCallbacks(frameTask);
        post(frameTask);
    }

    /** Stops at once (the app went to the background): no count is reported. */
    public void quit_imm() {
        stop();
    }

    /** Stops and lets go of everything (the room closes): no count is reported. */
    public void quit2() {
        stop();
        closedDrawable = null;
        openDrawable = null;
    }

    private void stop() {
        removeCallbacks(frameTask);
        running = false;
        isShow = false;
        packets.clear();
        setVisibility(GONE);
    }

    private void onFrame() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        if (now >= endTime) {
            // The view is stopped before the listener runs, so the listener already sees getIsShow
            // false.
            stop();
            if (onRainEndListener != null) {
                onRainEndListener.onRainEnd(count);
            }
            return;
        }
        long passed = now - lastFrame;
        lastFrame = now;
        float size = dp(56);
        // No spawn until the view is laid out, since x and speed depend on its size.
        if (getWidth() > 0 && now - lastSpawn >= SPAWN_INTERVAL) {
            lastSpawn = now;
            Packet packet = new Packet();
            // x keeps the whole packet inside the width; y = -size starts it just above the top
            // edge.
            packet.x = random.nextFloat() * Math.max(0, getWidth() - size);
            packet.y = -size;
            // Speed is in px per ms, so the fall takes 1.8 to 3.2 s. With height 2000 and nextInt
            // 200, speed is 1 px/ms, or 16 px per 16 ms tick.
            packet.speed = getHeight() / (1800f + random.nextInt(1400));
            packets.add(packet);
        }
        Iterator<Packet> iterator = packets.iterator();
        while (iterator.hasNext()) {
            Packet packet = iterator.next();
            // Opened packets stop falling and vanish OPEN_TIME ms after the tap.
            if (packet.openedAt >= 0) {
                if (now - packet.openedAt > OPEN_TIME) iterator.remove();
                continue;
            }
            packet.y += packet.speed * passed;
            // A packet is removed once its top passes the bottom edge.
            if (packet.y > getHeight()) iterator.remove();
        }
        invalidate();
        postDelayed(frameTask, FRAME);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While not running, touches take the default handling; while running, every event is
        // consumed.
        if (!running) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float size = dp(56);
            // The topmost (last drawn) packet under the finger opens.
            for (int i = packets.size() - 1; i >= 0; i--) {
                Packet packet = packets.get(i);
                // The hit box is size wide and 1.2 size tall, matching the drawn bounds; packets
                // already opened are skipped.
                if (packet.openedAt < 0 && event.getX() >= packet.x && event.getX() <= packet.x + size
                        && event.getY() >= packet.y && event.getY() <= packet.y + size * 1.2f) {
                    packet.openedAt = SystemClock.uptimeMillis();
                    count++;
                    invalidate();
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isShow) return;
        int size = (int) dp(56);
        for (Packet packet : packets) {
            Drawable drawable = packet.openedAt >= 0 ? openDrawable : closedDrawable;
            if (drawable == null) continue;
            drawable.setBounds((int) packet.x, (int) packet.y, (int) packet.x + size, (int) (packet.y + size * 1.2f));
            drawable.draw(canvas);
        }
        if (running) {
            // Rounds the time left up to whole seconds: 1500 ms left gives (1500 + 999) / 1000 =
            // 2.
            long left = Math.max(0, (endTime - SystemClock.uptimeMillis() + 999) / 1000);
            canvas.drawText("红包雨 " + left + "s   已抢 " + count, getWidth() / 2f, dp(40), textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so the loop does not outlive the window.
        removeCallbacks(frameTask);
        super.onDetachedFromWindow();
    }
}
