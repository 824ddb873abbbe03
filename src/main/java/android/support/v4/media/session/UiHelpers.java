/*
 * Groups stateless one-line helpers for starting activities, setting text built from a
 * StringBuilder, trimming field text, making one-entry request maps and debug logging. Several
 * helpers append to the caller's StringBuilder, so the builder keeps the added text after the
 * call, and reusing it piles the parts up.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

/**
 * Short static helpers of the app that the minifier pulled together under this name.
 */
public final class UiHelpers {

    /** Starts the activity of the given class. */
    public static void startActivity(Context context, Class<?> cls) {
        // The intent is explicit, so only the named class is started; unlike
        // MainActivity.startWithTab, no FLAG_ACTIVITY_NEW_TASK is added for a non-activity
        // context.
        context.startActivity(new Intent(context, cls));
    }

    /** Puts the cursor after the field's text. */
    public static void moveCursorToEnd(EditText editText) {
        // A selection at index length puts the caret after the last character; for empty text that
        // index is 0.
        editText.setSelection(editText.getText().length());
    }

    /** Shows the builder's text followed by value. */
    public static void setAppendedText(StringBuilder builder, Object value, TextView textView) {
        // append changes the caller's builder, so the builder still holds value afterwards.
        textView.setText(builder.append(value).toString());
    }

    /** Sets the holder's view id to the builder's text followed by value. */
    public static void setHolderAppendedText(StringBuilder builder, Object value, BaseViewHolder holder, int viewId) {
        holder.setText(viewId, builder.append(value).toString());
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Start offset that centres content of the given size in the available space, after padding. */
    public static int centeredOffset(int available, int size, int divisor, int padding) {
        // Example: available 100, size 40, divisor 2 and padding 5 give 60 / 2 + 5 = 35; integer
        // division drops any remainder, and a divisor of 0 throws ArithmeticException.
        return (available - size) / divisor + padding;
    }

    /** Begins a transaction on the fragment manager. */
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager manager) {
        return fragmentManager.beginTransaction();
    }

    /** The prefix followed by the number. */
    public static String withPrefix(long number, String prefix) {
        // String concatenation: number 12 with prefix "No." gives "No.12", and a null prefix gives
        // "null12".
        return prefix + number;
    }

    /** The field's text without leading and trailing blanks. */
    public static String trimmedText(TextView textView) {
        // trim removes leading and trailing characters up to the space character, which includes
        // tabs and newlines.
        return textView.getText().toString().trim();
    }

    /** The builder's text followed by the number and the suffix. */
    public static String appendWithSuffix(StringBuilder builder, long number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    /** A parameter map holding one entry. */
    public static HashMap<String, Object> paramsOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        // A fresh map is made on each call, so callers can add more entries without affecting
        // other calls.
        map.put(key, value);
        return map;
    }

    /** Debug log of the message followed by the value. */
    public static void logValue(int value, String message, String tag) {
        // Example: value 3 with message "count=" logs "count=3" at debug level under tag.
        Log.d(tag, message + value);
    }
}
