package tasks;

/**
 * The queue a logged task runs on; its name leads each log line.
 */
public class LogContext {
    /**
     * Printed first on each log line of a task queued here.
     */
    public final String name;

    public LogContext(String name) {
        this.name = name;
    }
}
