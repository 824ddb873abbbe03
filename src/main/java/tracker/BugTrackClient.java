package tracker;

/**
 * Where crash and error logs are uploaded to: the log collection service, once one is set.
 */
public final class BugTrackClient {
    /**
     * One shared instance. Its service is set on it rather than replacing it.
     */
    public static final BugTrackClient instance = new BugTrackClient();

    /**
     * The log collection service; null until the security SDK provides one, and then nothing is
     * uploaded.
     */
    public Object service;
}
