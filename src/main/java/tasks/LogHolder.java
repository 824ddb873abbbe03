package tasks;

import java.util.logging.Logger;

/**
 * The logger that task scheduling writes to.
 */
public class LogHolder {
    /**
     * Logger.getLogger returns the same logger for this name, so its configuration applies here.
     */
    public static final Logger logger = Logger.getLogger("tasks.TaskRunner");
}
