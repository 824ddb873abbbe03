/*
 * Static one-line helpers for string building, logging, filling maps, linear rescaling and a few
 * library calls, so a caller can pass several values in one call. They share no state: each one
 * returns a new value or writes into the StringBuilder, Map or view the caller passes in. Several
 * methods have identical bodies under different names, such as the builder-value-suffix group, the
 * appendTwo delegates and the put-two-entries group, so editing one leaves its twins unchanged.
 * The class is abstract and holds only static members, so it cannot be instantiated directly.
 */
package com.fendenix.yaohs.tools.item_goods;

import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.evil.rlayout.RoundTextView;
import com.lzy.okgo.db.ColumnEntity;
import com.lzy.okgo.db.TableEntity;
import com.lzy.okgo.utils.OkLogger;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.HashMap;

import drawable.DrawableUtils;
import logging.LogUtil;

public abstract class CommonHelper {

    /**
     * Parses data from offset 0 up to cacheSize; every cue the parser reports is collected, and
     * the subtitle is built only after parse returns.
     */
    public static Subtitle parseBytes(SubtitleParser extractor, byte[] data, int cacheSize) {
        return extractor.parseToLegacySubtitle(data, 0, cacheSize);
    }

    /**
     * Reads the "exo_len" entry; a missing entry gives -1.
     */
    public static long getExoLength(ContentMetadata dataSource) {
        return ContentMetadata.getContentLength(dataSource);
    }

    public static float rescaleFloat(float input, float origMin, float origSpan, float offset) {
        // Shifts input by origMin, multiplies by origSpan, then adds offset, so origSpan acts as a
        // multiplier and not a divisor; e.g. input 5, origMin 2, origSpan 3, offset 10 gives (5 -
        // 2) * 3 + 10 = 19.
        return (input - origMin) * origSpan + offset;
    }

    public static int rescaleInt(int input, int origMin, int origSpan, int offset) {
        // Same formula in int arithmetic, so a product past Integer.MAX_VALUE wraps around
        // silently instead of failing.
        return (input - origMin) * origSpan + offset;
    }

    public static TableEntity addTableColumn(String columnName, String columnType, TableEntity table) {
        // Wraps the name and type in a new ColumnEntity and returns what addColumn returns, so the
        // call can be chained on the table.
        return table.addColumn(new ColumnEntity(columnName, columnType));
    }

    public static String trimString(int trimEnd, int trimStart, String input) {
        // Note the argument order, end count first; e.g. trimString(2, 1, "abcdef") takes
        // substring(1, 4) = "bcd", and it throws StringIndexOutOfBoundsException when either count
        // is negative or the two together exceed the length.
        return input.substring(trimStart, input.length() - trimEnd);
    }

    public static String appendInt(int value, String prefix) {
        // The prefix comes first in the output even though it is the second argument: appendInt(7,
        // "id=") gives "id=7".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinWithInt(int number, String a, String b) {
        // The number goes between the two strings: joinWithInt(3, "x", "y") gives "x3y".
        return new StringBuilder(a).append(number).append(b).toString();
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String joinThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendTwo(String a, String b, StringBuilder builder) {
        // The caller's builder is changed: a and b stay appended after the call, and the result
        // also holds whatever the builder contained before.
        return builder.append(a).append(b).toString();
    }

    public static String appendUrl(String url, StringBuilder sb) {
        // Appends what UMLogUtils.makeUrl returns for url, not url itself, then returns the whole
        // buffer.
        return sb.append(UMLogUtils.makeUrl(url)).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        // This method and appendObjectAndString, concat(StringBuilder, ...), appendAll,
        // appendValue, appendIntAndBuild and appendIntToString share one body: append the value,
        // then the suffix, and return the full buffer text.
        return sb.append(value).append(suffix).toString();
    }

    public static String appendObjectAndString(StringBuilder sb, Object value, String suffix) {
        // The Object is appended through String.valueOf, so a null value shows up as "null".
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder startBuilder(String s) {
        // Returns the builder, not a String, so the caller can keep appending; a null s is
        // appended as "null".
        return new StringBuilder().append(s);
    }

    public static StringBuilder startBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void reportWithId(int id, String prefix, String tag) {
        // The message is the prefix followed by the id, and the tag goes to LogUtil.log as its
        // first argument.
        LogUtil.log(tag, new StringBuilder(prefix).append(id).toString());
    }

    public static void putTwoEntries(int value1, HashMap map, String key1, int value2, String key2) {
        // With a raw HashMap the ints are boxed to Integer; if key1 equals key2, the second put
        // overwrites the first and only value2 remains.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void logElapsedTime(long startTime, StringBuilder sb, String suffix, String tag) {
        // The elapsed milliseconds since startTime are appended after whatever sb already holds,
        // so any message prefix has to be in sb already; the result is logged at verbose level
        // through OkLogger.
        sb.append(System.currentTimeMillis() - startTime);
        sb.append(suffix);
        OkLogger.v(tag, sb.toString());
    }

    public static void setTextAndBackground(RoundTextView view, String text, String color1, String color2) {
        view.setText(text);
        // The background drawable is rebuilt from the two colour strings on every call.
        view.setBackground(DrawableUtils.createBackground(color1, color2));
    }

    public static void logException(Exception ex, StringBuilder sb, String tag) {
        // getMessage() can be null, in which case "null" is appended; this goes through the
        // com.tencent.mm.opensdk Log class, while logError and logThrowable use android.util.Log.
        sb.append(ex.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void logError(String prefix, Exception ex, String tag) {
        // The exception is appended through toString(), so its class name comes before its
        // message.
        android.util.Log.e(tag, new StringBuilder(prefix).append(ex).toString());
    }

    public static void reportWithPrefix(String prefix, String value, String tag) {
        LogUtil.log(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logThrowable(String prefix, String tag, Throwable t) {
        android.util.Log.e(tag, new StringBuilder(prefix).append(t).toString());
    }

    public static String concatPair(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String... parts) {
        // A null array throws NullPointerException here, zero parts give "", and a null element is
        // appended as "null".
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * (count - less) gaps of gap plus base, e.g. the width of count items with gaps between them.
     */
    public static int mulAdd(int count, int less, int gap, int base) {
        // E.g. 4 items with gap 8 and base 20: mulAdd(4, 1, 8, 20) = (4 - 1) * 8 + 20 = 44.
        return (count - less) * gap + base;
    }

    public static String appendAll(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendValue(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendIntAndBuild(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendIntToString(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendToString(String a, String b, StringBuilder builder) {
        // appendToString, appendAndBuild and formatAmount only forward to appendTwo, so they
        // change the caller's builder in the same way.
        return appendTwo(a, b, builder);
    }

    public static String appendAndBuild(String a, String b, StringBuilder builder) {
        return appendTwo(a, b, builder);
    }

    public static String formatAmount(String a, String b, StringBuilder builder) {
        return appendTwo(a, b, builder);
    }

    public static void putPageParams(int value1, java.util.Map map, String key1, int value2, String key2) {
        // putPageParams, putParams, putPair and putEntries match putTwoEntries but accept any raw
        // Map, so key and value types are not checked at compile time, and a map that rejects put
        // throws UnsupportedOperationException.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putParams(int value1, java.util.Map map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putPair(int value1, java.util.Map map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putEntries(int value1, java.util.Map map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
