/*
 * Timer callback with two roles chosen by mode: mode 0 spawns red packet views on the pop as time
 * passes, and any other mode drives the progress bar. In mode 0, packets are either spread evenly
 * over the round when interval is zero or less, or released one per interval seconds. The end of a
 * mode 0 round sets running and hands off to scheduleSpawn.
 */
package redpacket.lucky;

import com.fendenix.yaohs.tools.item_redyu.XXRedyuLackyPop;
import app.countdown.CountdownListener;

public final class LuckyTimerTask extends CountdownListener {

    public final XXRedyuLackyPop pop;
    public final long duration;
    public final int mode;

    public LuckyTimerTask(XXRedyuLackyPop pop, long millisInFuture, int mode) {
        this.mode = mode;
        this.pop = pop;
        this.duration = millisInFuture;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                XXRedyuLackyPop g = pop;
                if (g.config.interval <= 0) {
                    // With no interval, any packets still owed up to award_num are spawned at once
                    // when the round ends.
                    while (g.shownCount < g.config.award_num) {
                        XXRedyuLackyPop.spawnDorvoDex(g);
                        g.shownCount++;
                    }
                }
                g.running = true;
                XXRedyuLackyPop.scheduleSpawn(g);
                break;
            default:
                XXRedyuLackyPop g2 = pop;
                g2.progressBar.setProgress(0);
                break;
        }
    }

    @Override
    public void onTick(long millisLeft) {
        switch (mode) {
            case 0:
                long v1 = duration - millisLeft;
                XXRedyuLackyPop g = pop;
                LuckyConfig config = g.config;
                double interval = config.interval;
                if (!(interval > 0)) {
                    double rate = duration;
                    double elapsedRate = (double) v1 * config.award_num;
                    // Even spread: the target is elapsed × award_num / duration; for example, 2500
                    // ms into a 10000 ms round with 20 awards gives 5. Spawning pauses once
                    // rootLayout has more than 40 children.
                    int target = (int) (elapsedRate / rate);
                    while (g.shownCount < target
                            && g.shownCount < g.config.award_num
                            && g.rootLayout.getChildCount() <= 40) {
                        XXRedyuLackyPop.spawnDorvoDex(g);
                        g.shownCount++;
                    }
                    return;
                }
                // Fixed interval: for example, interval 0.5 s at 1200 ms elapsed gives 2, and the
                // <= test spawns up to a count of 3, so one packet appears at time zero.
                int target2 = (int) (v1 / (interval * 1000));

                while (g.shownCount <= target2 && g.rootLayout.getChildCount() <= 40) {
                    XXRedyuLackyPop.spawnDorvoDex(g);
                    g.shownCount++;
                }
                break;
            default:
                // The bar shows the percentage of time left; 4000 ms left of 10000 gives 40.
                int progress = (int) (millisLeft * 100 / duration);
                pop.progressBar.setProgress(progress);
                break;
        }
    }
}
