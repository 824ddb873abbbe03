/*
 * The three kinds of event that CountdownTimer.dispatchEvent maps to listener callbacks.
 */
package app.countdown;

public enum TimerEvent {
    TICK,
    FINISH,
    CANCEL,
}
