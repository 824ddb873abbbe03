package app.speech;

/**
 * Which speech engine serves the session; the version string reports 4.6 for MSC and 4.5 for
 * any other.
 */
public class SpeechEngine {
    public static final String MSC = "msc";

    /**
     * Static and writable: any value other than MSC selects the other engine.
     */
    public static String engineType = MSC;
}
