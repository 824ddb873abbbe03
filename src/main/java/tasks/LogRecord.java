package tasks;

/**
 * A logged task; its name ends each log line.
 */
public class LogRecord {
    /**
     * Printed last on each log line of this task.
     */
    public final String name;

    public LogRecord(String name) {
        this.name = name;
    }
}
