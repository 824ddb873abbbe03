package app.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import app.params.PayPresenter;

/**
 * Device facts sent with speech sessions.
 */
public class DeviceInfo {
    /**
     * Keys of the system facts that {@link #extraInfo(Context)} gives.
     */
    public static final String[] infoKeys = {"os.manufact", "os.model", "os.product", "os.release", "os.resolution"};

    /**
     * Network identity of the device: the Wi-Fi MAC when it can be read. Subscriber and
     * equipment ids (os.imsi, os.imei) are not readable by apps, so they stay absent.
     */
    public static PayPresenter sessionInfo(Context context) {
        PayPresenter params = new PayPresenter();
        try {
            // The application context keeps the WifiManager from holding an activity.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null) {
                // Newer Android versions return a fixed placeholder here instead of the real MAC.
                params.put("net.mac", info.getMacAddress(), true);
            }
        } catch (Exception ignore) {
        }
        return params;
    }

    public static PayPresenter extraInfo(Context context) {
        PayPresenter params = new PayPresenter();
        // Keys are taken from infoKeys by index, so reordering that array changes which value each
        // key gets.
        params.put(infoKeys[0], Build.MANUFACTURER, true);
        params.put(infoKeys[1], Build.MODEL, true);
        params.put(infoKeys[2], Build.PRODUCT, true);
        params.put(infoKeys[3], Build.VERSION.RELEASE, true);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 by 2340 display gives "1080*2340".
        params.put(infoKeys[4], metrics.widthPixels + "*" + metrics.heightPixels, true);
        return params;
    }
}
