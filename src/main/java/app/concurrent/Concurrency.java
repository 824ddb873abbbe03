package app.concurrent;

public abstract class Concurrency {
    /**
     * Number of available processors.
     */
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
