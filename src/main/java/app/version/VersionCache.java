package app.version;

/**
 * The speech SDK's version: the full name once built, and the msc library's build number ("0"
 * until it was read).
 */
public class VersionCache {
    /**
     * Empty until the full version name has been built.
     */
    public static String fullVersion = "";

    public static String mscVersion = "0";
}
