package app.device;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's stable id for speech sessions.
 */
public class DeviceIds {
    /**
     * The ANDROID_ID of this device and signing key, or null when it cannot be read.
     */
    public static String uniqueId(Context context) {
        try {
            // The value may be null, and any exception also gives null, so callers must handle
            // null.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
