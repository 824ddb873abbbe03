package httputil;

import java.util.Locale;

/**
 * Small helpers of the HTTP header checks.
 */
public class HttpUtil {
    /**
     * Formats with the US locale, so numbers in messages never depend on the device language.
     */
    public static String format(String format, Object... args) {
        // Locale.US fixes digits and separators. Example: 1.5 never turns into 1,5.
        return String.format(Locale.US, format, args);
    }

    /**
     * Headers whose values carry credentials, and so stay out of error messages.
     */
    public static boolean isSensitiveHeader(String name) {
        // HTTP header names are case-insensitive, so the names are compared ignoring case.
        return "Authorization".equalsIgnoreCase(name)
                || "Cookie".equalsIgnoreCase(name)
                || "Proxy-Authorization".equalsIgnoreCase(name)
                || "Set-Cookie".equalsIgnoreCase(name);
    }
}
