/*
 * Timer callbacks: onTick gets the milliseconds still left, onFinish marks the end.
 */
package app.countdown;

public interface TimerListener {
    void onFinish();

    void onTick(long millisUntilFinished);
}
