/*
 * Drives the pre-round countdown and then starts the round. Each tick shows the frame for the
 * whole seconds elapsed. On finish it reveals the round's controls and starts two timers of
 * duration_time seconds: a 20 ms spawner (mode 0) and a 100 ms progress timer (mode 1).
 */
package redpacket.lucky;

import android.view.View;

import com.fendenix.yaohs.tools.item_redyu.XXRedyuLackyPop;
import app.countdown.CountdownTimer;
import app.countdown.CountdownListener;

public final class LuckyFrameAnim extends CountdownListener {
    public final XXRedyuLackyPop pop;
    public final int duration;
    public final int[] frames;

    public LuckyFrameAnim(XXRedyuLackyPop pop, int duration, int[] frames) {
        this.pop = pop;
        this.duration = duration;
        this.frames = frames;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        XXRedyuLackyPop g = pop;
        g.countdownImage.setVisibility(View.GONE);
        // Without a config the countdown image stays hidden and no round starts.
        if (g.config == null) {
            return;
        }
        g.topContainer.setVisibility(View.VISIBLE);
        g.closeButton.setVisibility(View.VISIBLE);
        long t2 = g.config.duration_time * 1000;

        LuckyTimerTask timerTask = new LuckyTimerTask(g, t2, 0);
        g.secondTimer = new CountdownTimer(t2, 20, timerTask);
        g.secondTimer.start();
        LuckyTimerTask timerTask2 = new LuckyTimerTask(g, t2, 1);
        g.thirdTimer = new CountdownTimer(t2, 100, timerTask2);
        g.thirdTimer.start();
    }

    @Override
    public void onTick(long millisLeft) {
        XXRedyuLackyPop g = pop;
        g.countdownImage.setVisibility(View.VISIBLE);
        // The frame index is the number of whole seconds elapsed; for example, duration 3000 and
        // 1800 ms left give frame 1, and out-of-range indexes are skipped.
        int currentFrame = (int) ((duration - millisLeft) / 1000);
        if (currentFrame >= 0 && currentFrame < frames.length) {
            g.countdownImage.setImageResource(frames[currentFrame]);
        }
    }
}
