/*
 * Reads and writes simple values in the "sp_common" preferences file opened in mode 0, choosing
 * the typed getter or setter from the runtime type of the value passed in. getPreference uses its
 * default argument both as the fallback and as the type selector. putPreference commits at once.
 * getHuntHistory builds on getPreference to load a JSON list of HuntKey items stored under
 * "key_hunt_history".
 */
package com.fendenix.yaohs.tools.share_sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.hunt_bean.HuntKey;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedPrefUtils {

    /**
     * The default decides which getter runs; getPreference(ctx, "k", 5) goes through getInt and
     * returns an Integer. A null default or one of another type returns null without reading.
     */
    public static Object getPreference(Context context, String str, Object obj) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_common", 0);
        if (obj instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
        }
        if (obj instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(str, ((Float) obj).floatValue()));
        }
        if (obj instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
        }
        if (obj instanceof Long) {
            return Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue()));
        }
        if (obj instanceof String) {
            return sharedPreferences.getString(str, (String) obj);
        }
        return null;
    }

    public static List getHuntHistory(Context context) {
        // Missing key and stored empty string both come back as "", so both give an empty list
        // below.
        String str = (String) getPreference(context, "key_hunt_history", "");
        if (TextUtils.isEmpty(str)) {
            return new ArrayList();
        }
        List list = (List) JSONTools.fromJson(str, new TypeToken<List<HuntKey>>() {
        }.getType());
        // Callers always get a list, never null, even when parsing yields null.
        return list == null ? new ArrayList() : list;
    }

    public static void putPreference(Context context, String str, Object obj) {

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor edit = context.getSharedPreferences("sp_common", 0).edit();
        if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Long) obj).longValue());
        } else {
            edit.putString(str, (String) obj);
        }
        // commit writes synchronously before returning; its boolean result is dropped.
        edit.commit();
    }

    public static void putString(Context context, String str, String value) {
        putPreference(context, str, value);
    }

}
