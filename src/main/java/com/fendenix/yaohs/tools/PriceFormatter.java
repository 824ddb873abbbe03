/*
 * Formats prices as text and as styled spans. Plain formatting goes through priceFormat, with two
 * fixed decimals. buildPriceSpan does the styling: it joins an optional prefix to the formatted
 * number, can append "/unit" in the highlight color, and shrinks each occurrence of a given
 * substring. The other public methods are thin wrappers that feed into formatPrice or
 * buildPriceSpan.
 */
package com.fendenix.yaohs.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * <p>功能： 文本格式化</p>
 */
public abstract class PriceFormatter {
    /**
     * $5678.12
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Prints at most two decimals and drops trailing zeros, so 5.50 gives "5.5" and 5.0 gives "5".
     */
    public static final DecimalFormat shortPriceFormat = new DecimalFormat("######0.##");


    /**
     * Read once when the class initializes, so MyApp.instance must be set before any member of
     * this class is first touched.
     */
    public static final int hightLightColor = MyApp.instance.getColor(R.color.C4);


    public static SpannableStringBuilder priceSpanFromString(String str) {
        // Unlike formatPrice, this does not catch errors: a non-numeric, non-empty string makes
        // Double.parseDouble throw NumberFormatException.
        double price = !TextUtils.isEmpty(str)?Double.parseDouble(str):0.0;
        return buildPriceSpan(price,"","",false,"");
    }

    public static SpannableStringBuilder priceSpan(double price) {

        return buildPriceSpan(price,"","",false,"");
    }

    public static String formatPrice(String str) {
        // Null or empty input returns an empty string rather than "0.00".
        if (TextUtils.isEmpty(str)) return "";
        NumberFormat format = priceFormat;
        double price = 0.0;
        if (!TextUtils.isEmpty(str)) {
            str = str.trim();
            // Strips a single leading yuan sign, whether half-width or full-width, plus any space
            // after it. For example, " ¥ 12.5 " becomes "12.50".
            if (str.startsWith("¥") || str.startsWith("￥")) {
                str = str.substring(1).trim();
            }
            // Text that can't be parsed leaves price at 0.0, so the result is "0.00" instead of an
            // exception.
            try {
                price = Double.parseDouble(str);
            } catch (Exception ignore) {
            }
        }
        return format.format(price);

    }

    public static SpannableStringBuilder buildPriceSpan(double price, String top, String unit, boolean isRmb, String replace) {
        String strPrice;
        if (TextUtils.isEmpty(top)) {
            top = "";
        }
        // The price is always printed with two decimals here, so 3 becomes "3.00" before any
        // prefix or unit is added.
        strPrice = priceFormat.format(price);
        strPrice = CommonHelper.appendTwo(top, strPrice,new StringBuilder());
        // The unit suffix and its highlight are applied only when unit is non-empty and isRmb is
        // true. Otherwise unit is ignored entirely.
        if (!TextUtils.isEmpty(unit) && isRmb) {
            strPrice = CommonHelper.concatTriple(strPrice,"/", unit);
        }
        SpannableStringBuilder mBuilder = new SpannableStringBuilder(strPrice);

        if (!TextUtils.isEmpty(unit) && isRmb) {
            // The highlight runs from the first "/" + unit to the end of the text. It is skipped
            // if that substring isn't found.
            int ind = strPrice.indexOf("/" + unit);
            if (ind >= 0) {
                mBuilder.setSpan(new ForegroundColorSpan(hightLightColor), ind, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(replace)) {
            // Every non-overlapping occurrence of replace is drawn at 70% size, with each search
            // resuming just past the previous match. For example, replace "." in "12.50" shrinks
            // only the character at index 2.
            int ind = strPrice.indexOf(replace);
            while (ind >= 0) {
                mBuilder.setSpan(new RelativeSizeSpan(0.7f), ind, ind + replace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ind = strPrice.indexOf(replace, ind + replace.length());
            }
        }
        return mBuilder;


    }

    /** The same format as priceFormat ("0.00"). */
    public static final DecimalFormat decimalFormat = priceFormat;

    public static String format(double price) {
        return priceFormat.format(price);
    }

    /**
     * Delegates to formatPrice, so empty input gives "" and a leading yuan sign is accepted.
     */
    public static String format(String price) {
        return formatPrice(price);
    }

    public static SpannableStringBuilder formatUnitPrice(double price, String top, String unit, boolean isRmb, String replace) {
        return buildPriceSpan(price, top, unit, isRmb, replace);
    }

    public static SpannableStringBuilder formatAmount(double price) {
        return priceSpan(price);
    }
}
