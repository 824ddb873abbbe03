package app.countdown;

/**
 * What a {@link CountdownTimer} tells its user. Every step is optional: override the ones the
 * countdown needs.
 */
public abstract class CountdownListener {
    public void onStart() {
    }

    /**
     * Each tick with the time left, in milliseconds.
     */
    public void onTick(long millisLeft) {
    }

    /**
     * Each tick with the time left in whole seconds, rounded up.
     */
    public void onProgress(long secondsLeft) {
    }

    public void onFinish() {
    }

    /**
     * What the countdown leads to (close a pop, enter the app...), run right after onFinish.
     */
    public void onClickAction() {
    }

    public void onCancel() {
    }

    /**
     * These final entry points forward to the overridable steps. Subclasses change onTick and
     * onProgress instead.
     */
    public final void onTickMillis(long millis) {
        onTick(millis);
    }

    public final void onTickSeconds(long seconds) {
        onProgress(seconds);
    }
}
