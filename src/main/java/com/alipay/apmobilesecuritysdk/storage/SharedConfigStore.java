/*
 * Stores and reads string values that are encrypted with CryptoUtils.getKey() before storage and
 * decrypted on read. Values live in one of two places: Android SharedPreferences, keyed by
 * preference name and key, or a JSON object whose text is read through ListUtils.read under a
 * config key. The two JSON methods hold the class lock, so a read and a rewrite of the same config
 * cannot interleave. The preference methods take no lock. Each method wraps its work in a catch
 * for Throwable, so on failure callers get null (reads) or nothing happens (writes) instead of an
 * exception.
 */
package com.alipay.apmobilesecuritysdk.storage;

import app.util.ListUtils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import keyboard.KeyboardUtils;

import org.json.JSONObject;

import cryptoutil.CryptoUtils;
import app.codec.ActionRouter;
import session.UserSession;

public class SharedConfigStore {
    /**
     * Returns null when the context is null, either name is blank, the stored value is missing or
     * blank, or decryption throws. Otherwise it returns the decrypted plaintext that storePref
     * wrote.
     */
    public static String readPref(Context context, String prefName, String key) {
        String prefValue = null;
        if (context != null && !UserSession.isBlank(prefName) && !UserSession.isBlank(key)) {
            try {
                // Mode 0 is Context.MODE_PRIVATE. A missing key yields the empty default, which
                // the blank check below turns into a null result.
                String dAeS = context.getSharedPreferences(prefName, 0).getString(key, "");
                if (!UserSession.isBlank(dAeS)) {
                    prefValue = CryptoUtils.decrypt(CryptoUtils.getKey(), dAeS);
                }
            } catch (Throwable e) {
            }
        }
        return prefValue;
    }

    /**
     * Finds valueKey in the JSON text stored under configKey and decrypts it. The result is null
     * for blank arguments, blank stored text, malformed JSON, a missing key (getString throws and
     * the catch swallows it) or a decryption failure.
     */
    public static String readJsonValue(String configKey, String valueKey) {
        String str = null;
        synchronized (SharedConfigStore.class) {
            if (!UserSession.isBlank(configKey) && !UserSession.isBlank(valueKey)) {
                try {
                    String configData = ListUtils.read(configKey);
                    if (!UserSession.isBlank(configData)) {
                        String encryptedValue = new JSONObject(configData).getString(valueKey);
                        if (!UserSession.isBlank(encryptedValue)) {
                            str = CryptoUtils.decrypt(CryptoUtils.getKey(), encryptedValue);
                        }
                    }
                } catch (Throwable e) {

                }
            } else {
                // Returning inside the synchronized block releases the lock; the caller gets the
                // same null as the fall-through path.
                return null;
            }
        }
        return str;
    }

    /**
     * Does nothing if the context is null, a name is blank, or encryption or saving throws.
     * Otherwise the ciphertext is saved as a single-entry map through ActionRouter.saveStrings.
     */
    public static void storePref(Context context, String prefName, String key, String value) {
        if (!UserSession.isBlank(prefName) && !UserSession.isBlank(key) && context != null) {
            try {
                // Reassigning the parameter means only the ciphertext is passed on; readPref
                // reverses it with the same key.
                value = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> tmpMap = new HashMap();
                tmpMap.put(key, value);
                ActionRouter.saveStrings(context, prefName, tmpMap);
            } catch (Throwable e) {

            }
        }
    }

    // The updated JSON is built but not persisted; only the system property and the external copy are cleared.
    public static void writeJsonValue(String configKey, String valueKey, String value) {
        String externalCfgPath = null;
        synchronized (SharedConfigStore.class) {
            if (!UserSession.isBlank(configKey) && !UserSession.isBlank(valueKey)) {
                try {
                    String originalCfg = ListUtils.read(configKey);
                    JSONObject jsonObj = new JSONObject();
                    // Starts from the existing JSON when there is any. Unparsable text falls back
                    // to an empty object, so a corrupt config does not abort the method.
                    if (UserSession.isNotBlank(originalCfg)) {
                        try {
                            jsonObj = new JSONObject(originalCfg);
                        } catch (Exception e) {
                            jsonObj = new JSONObject();
                        }
                    }
                    // put replaces any earlier entry for valueKey, and the stored entry is the
                    // encrypted value, not the plaintext.
                    jsonObj.put(valueKey, CryptoUtils.encrypt(CryptoUtils.getKey(), value));
                    String newCfg = jsonObj.toString();

                    try {
                        // This has its own catch, so a failure clearing the system property named
                        // configKey does not skip the external-file step below.
                        System.clearProperty(configKey);
                    } catch (Throwable e) {

                    }

                    if (KeyboardUtils.isAvailable()) {
                        // Relative to Environment.getExternalStorageDirectory(); for example,
                        // configKey "abc" gives .SystemConfig/abc.
                        externalCfgPath = ".SystemConfig" + File.separator + configKey;

                        boolean ready = false;
                        try {
                            ready = KeyboardUtils.isAvailable();
                            if (ready) {
                                File extfile = new File(Environment.getExternalStorageDirectory(), externalCfgPath);
                                // Only a regular file is deleted. A directory at that path is left
                                // alone, and the boolean result of delete() is ignored.
                                if (extfile.exists() && extfile.isFile()) {
                                    extfile.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }
}
