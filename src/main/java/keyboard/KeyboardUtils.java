package keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fendenix.yaohs.bean.goods.IGood;
import com.fendenix.yaohs.tools.CommonUtils;

import java.math.BigDecimal;

import calc.CalcResult;

/**
 * Soft-keyboard helpers, and the purchase-quantity rules every quantity field shares (callers
 * reach both under this one name). A goods' quantity moves in steps (whole middle packs when
 * is_zbz is 1, else its stepValue, else 1), starts at its minimum and stops at the lower of its
 * purchase limit and its stock.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    // region keyboard

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view's window token still lets the keyboard be
            // hidden.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service, nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideInput(View view) {
        hideSoftInput(view);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because the input method shows only for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Whether external storage is mounted for reading and writing. */
    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isAvailable() {
        return isMounted();
    }

    /**
     * Throws with the caller's message instead of passing null on.
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    // endregion

    // region quantity rules

    /** The amount one tap adds or takes away. */
    public static double getStep(IGood good) {
        // Middle-pack goods always step by the middle-pack size, even when stepValue is set.
        if (good.getIs_zbz() == 1) {
            return good.getMiddleNum();
        }
        // A stepValue of zero or less falls back to 1.
        return good.stepValue() > 0 ? good.stepValue() : 1;
    }

    /** The least that can be bought: the goods' minimum, at least one step, in whole steps. */
    public static double minQuantity(IGood good) {
        double step = getStep(good);
        // Example: minimum 5 and step 3 give max(5, 3) = 5, which rounds up to 6.
        double min = Math.max(good.getMinNum(), step);
        return roundUp(min, step);
    }

    /** The most that can be bought: the purchase limit, and no more than the stock. */
    private static double maxQuantity(IGood good) {
        // Example: limit 10, stock 7 and step 3 give 7, which rounds down to 6.
        double max = good.getMaxNum();
        if (good.getStockNum() < max) {
            max = good.getStockNum();
        }
        return roundDown(max, getStep(good));
    }

    /** The quantity a field starts with. */
    public static double getDefaultQuantity(IGood good) {
        // The minimum is normalized too, because it can exceed the limit or stock. In that case
        // the start value is the capped maximum, or 0.
        return normalize(good, minQuantity(good)).value;
    }

    /**
     * These aliases all return getDefaultQuantity, and the ones below all return normalize, so
     * changing either changes every caller.
     */
    public static double getDefaultNumber(IGood good) {
        return getDefaultQuantity(good);
    }

    public static double getDefaultNum(IGood good) {
        return getDefaultQuantity(good);
    }

    public static double getInitialQuantity(IGood good) {
        return getDefaultQuantity(good);
    }

    /**
     * Brings number within the goods' rules: up to whole steps, up to the minimum, down to the
     * limit or stock. The message says what changed it.
     */
    public static CalcResult normalize(IGood good, double number) {
        // The order matters. Rounding to steps comes first, then raising to the minimum, and
        // capping comes last, so the cap wins when the minimum exceeds the maximum. Only the last
        // rule that changed value supplies the message.
        double step = getStep(good);
        double min = minQuantity(good);
        double max = maxQuantity(good);
        double value = number;
        String message = "";
        // Only middle-pack goods are rounded here; other goods keep off-step values unless min or
        // max moves them. Example: step 6 turns 8 into 12.
        if (good.getIs_zbz() == 1 && !isMultiple(value, step)) {
            value = roundUp(value, step);
            message = "该商品需按中包装" + CommonUtils.formatDouble(step) + "的倍数购买";
        }
        if (value < min) {
            value = min;
            message = "该商品起购数量为" + CommonUtils.formatDouble(min);
        }
        if (value > max) {
            // A maximum below zero gives 0.
            value = Math.max(max, 0);
            // Example: limit 10 and stock 4 give the stock message; limit 10, stock 20 and step 1
            // give the limit message.
            message = max < good.getMaxNum() ? "库存不足" : "该商品限购" + CommonUtils.formatDouble(max);
        }
        return new CalcResult(value, message);
    }

    public static CalcResult adjust(IGood good, double number) {
        return normalize(good, number);
    }

    public static CalcResult adjustNumber(IGood good, double number) {
        return normalize(good, number);
    }

    public static CalcResult validate(IGood good, double number) {
        return normalize(good, number);
    }

    public static CalcResult checkNumber(IGood good, double number) {
        return normalize(good, number);
    }

    public static CalcResult checkNum(IGood good, double number) {
        return normalize(good, number);
    }

    public static CalcResult calcQuantity(IGood good, double number) {
        return normalize(good, number);
    }

    public static CalcResult clampQuantity(IGood good, double number) {
        return normalize(good, number);
    }

    /** One step more, within the rules. */
    public static CalcResult increase(IGood good, double number) {
        // This goes through normalize, so a step past the cap comes back as the cap, with its
        // message.
        return normalize(good, add(number, getStep(good)));
    }

    public static CalcResult increaseNumber(IGood good, double number) {
        return increase(good, number);
    }

    public static CalcResult calcAdd(IGood good, double number) {
        return increase(good, number);
    }

    public static CalcResult addQuantity(IGood good, double number) {
        return increase(good, number);
    }

    /** One step less, never below the minimum. */
    public static CalcResult decrease(IGood good, double number) {
        // A result below the minimum comes back as the minimum, with the minimum-quantity message.
        return normalize(good, add(number, -getStep(good)));
    }

    public static CalcResult decreaseNumber(IGood good, double number) {
        return decrease(good, number);
    }

    public static CalcResult calcMinus(IGood good, double number) {
        return decrease(good, number);
    }

    public static CalcResult subtractQuantity(IGood good, double number) {
        return decrease(good, number);
    }

    private static double add(double a, double b) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 + 0.2 gives 0.3
        // rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    private static boolean isMultiple(double value, double step) {
        // A step of zero or less counts every value as a multiple, so nothing is rounded. The
        // BigDecimal remainder makes 0.3 by 0.1 exactly zero.
        return step <= 0 || BigDecimal.valueOf(value).remainder(BigDecimal.valueOf(step)).signum() == 0;
    }

    private static double roundUp(double value, double step) {
        if (step <= 0 || isMultiple(value, step)) {
            return value;
        }
        // Example: 7 with step 3 gives ceil(2.33) * 3 = 9.
        return Math.ceil(value / step) * step;
    }

    private static double roundDown(double value, double step) {
        if (step <= 0 || isMultiple(value, step)) {
            return value;
        }
        // Example: 7 with step 3 gives floor(2.33) * 3 = 6.
        return Math.floor(value / step) * step;
    }

    // endregion
}
