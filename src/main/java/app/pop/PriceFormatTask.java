/*
 * Carries the latest text to PriceTextWatcher.applyText; whoever posts the task must set text
 * first, because run passes whatever text holds at that moment.
 */
package app.pop;

/**
 * Posted a moment after the price input changed: applies the latest text to the watcher's
 * field, rounded to the step.
 */
public final class PriceFormatTask implements Runnable {
    public final PriceTextWatcher watcher;
    public final int kind;
    public String text;

    public PriceFormatTask(PriceTextWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        watcher.applyText(text);
    }
}
