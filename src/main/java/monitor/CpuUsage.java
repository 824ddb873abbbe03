package monitor;

/**
 * CPU load as one figure: the total usage reported by the system spread over the cores.
 */
public class CpuUsage {
    /**
     * Number of cores, read once; 0 until then.
     */
    public int coreCount;

    /**
     * Usage per core, in percent.
     */
    public float usage;
}
