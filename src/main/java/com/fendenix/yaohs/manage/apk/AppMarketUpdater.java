/*
 * Detects the device brand from build properties and, for the recognised brands, opens this app's
 * details page in that brand's own market app. The update dialog's button listener calls both and
 * falls back to an in-app download when opening fails.
 */
package com.fendenix.yaohs.manage.apk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class AppMarketUpdater {

    /**
     * The phone's maker, read from Build.MANUFACTURER (sub-brands count as their maker's).
     */
    public static Brand getBrand() {
        // Manufacturer and brand are joined and lower-cased, and the first substring test that
        // matches wins, so the order of the checks decides any device whose combined string holds
        // more than one keyword.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        if (maker.contains("honor")) return Brand.HONOR;
        if (maker.contains("huawei")) return Brand.HUAWEI;
        if (maker.contains("xiaomi") || maker.contains("redmi")) return Brand.XIAOMI;
        if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) return Brand.OPPO;
        if (maker.contains("vivo") || maker.contains("iqoo")) return Brand.VIVO;
        return Brand.OTHER;
    }

    /**
     * Opens this app's page in the maker's own app market; false when there is no such market.
     */
    public static boolean openMarket(Context context, Brand brand) {
        String market;
        switch (brand) {
            case XIAOMI: market = "com.xiaomi.market"; break;
            case HUAWEI: market = "com.huawei.appmarket"; break;
            case HONOR: market = "com.hihonor.appmarket"; break;
            case OPPO: market = "com.heytap.market"; break;
            case VIVO: market = "com.bbk.appstore"; break;
            // Only OTHER has no market package, so it reports false without trying to launch
            // anything.
            default: return false;
        }
        // setPackage limits the view intent to the chosen market app, and NEW_TASK is needed
        // because callers may pass an application context rather than an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.setPackage(market);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public enum Brand {
        XIAOMI,
        HUAWEI,
        HONOR,
        OPPO,
        VIVO,
        OTHER
    }
}
