package text;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * String checks and the transport encoding of uploaded logs.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * True for null, empty and whitespace-only text.
     */
    public static boolean isBlank(String text) {
        // trim removes only characters up to U+0020, so a no-break space counts as content.
        return text == null || text.trim().isEmpty();
    }

    /**
     * The UTF-8 bytes of the text as Base64, without line breaks.
     */
    public static String encode(String text) {
        // NO_WRAP keeps the result on one line. Null text throws.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
