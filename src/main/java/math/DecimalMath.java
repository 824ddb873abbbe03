package math;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.tools.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices and quantities, plus the few file, window and text helpers
 * that callers reach under the same name.
 */
public final class DecimalMath {

    /**
     * Static helpers only; no instance is ever made.
     */
    private DecimalMath() {
    }

    // region arithmetic

    public static double add(double a, double b) {
        // BigDecimal.valueOf goes through the double's shortest decimal form, so add(0.1, 0.2)
        // gives 0.3 where plain double addition gives 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        // Exact difference, rounded once to double: subtract(1.0, 0.9) gives 0.1, not
        // 0.09999999999999998.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Same result as subtract(a, b), sign included; it is not an absolute value.
     */
    public static double difference(double a, double b) {
        return subtract(a, b);
    }

    public static double multiply(double a, double b) {
        // Exact product, rounded once to double: multiply(1.1, 3) gives 3.3, where plain double
        // math gives 3.3000000000000003.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b rounded half-up to scale places; a negative scale is refused (callers catch it). */
    public static double divide(double a, double b, int scale) throws IllegalAccessException {
        // IllegalAccessException is checked, so every caller has to catch or declare it even when
        // the scale is fixed.
        if (scale < 0) throw new IllegalAccessException("scale must not be negative");
        // The scale is needed because an unbounded quotient such as 1/3 would make BigDecimal
        // throw. divide(2, 3, 2) gives 0.67. A b of 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    // endregion

    // region files

    /** A fresh temporary file in the cache directory, or null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The pid and tid in the name keep threads and processes apart. createNewFile is atomic,
        // so a name that is already taken is skipped rather than shared. After 100 names are
        // tried, null is returned.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // false truncates any old content. Only the output is closed here; inputStream stays open
        // for its owner.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id)) {
            return copyStreamToFile(file, in);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }

    // endregion

    // region window

    /** A dialog-style activity: full size over a transparent background. */
    public static void setupWindow(Window window) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Lays the content out under the status and navigation bars, whose colours the caller sets. */
    public static void setupWindowLayout(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The content now lays out under the bars, so the caller has to apply the system insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // layoutInDisplayCutoutMode exists from API 28 only. With short edges, content may extend
        // into the cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    // endregion

    // region text

    /** The estimated prices after discount, or "" when the goods has none. */
    public static String buildHint(PopAddBean bean) {
        if (bean == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Either part may be missing. The comma goes only between two parts, e.g.
        // "折后约¥9.9，含赠品均价约¥8.5".
        if (!TextUtils.isEmpty(bean.after_discount_price)) {
            builder.append("折后约¥").append(bean.after_discount_price);
        }
        if (!TextUtils.isEmpty(bean.after_discount_gift_price)) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append("含赠品均价约¥").append(bean.after_discount_gift_price);
        }
        return builder.toString();
    }

    /** The purchase limits of the goods' promotion, or "" when it has none. */
    public static String buildTipText(PopAddBean bean) {
        if (bean == null) {
            return "";
        }
        // A server-given limit message wins over the text built below.
        if (!TextUtils.isEmpty(bean.limit_buy_message)) {
            return bean.limit_buy_message;
        }
        StringBuilder builder = new StringBuilder();
        // Limits of 0 or less are left out. A null unit adds nothing.
        if (bean.getQgNum() > 0) {
            builder.append("起购").append(CommonUtils.formatDouble(bean.getQgNum())).append(bean.unit == null ? "" : bean.unit);
        }
        if (bean.promotionMaximum > 0) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append("限购").append(CommonUtils.formatDouble(bean.promotionMaximum)).append(bean.unit == null ? "" : bean.unit);
        }
        return builder.toString();
    }

    /** url with the token added as a query parameter (a colon in it sent as a comma). */
    public static String applyUrlToken(String url, String token) {
        // A url already containing "token" anywhere is returned unchanged, so the token is never
        // added twice. The token is not URL-encoded beyond the colon swap: ("/p?a=1", "ab:cd")
        // gives "/p?a=1&token=ab,cd".
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token) || url.contains("token")) {
            return url;
        }
        return url + (url.contains("?") ? "&token=" : "?token=") + token.replace(":", ",");
    }

    // endregion
}
