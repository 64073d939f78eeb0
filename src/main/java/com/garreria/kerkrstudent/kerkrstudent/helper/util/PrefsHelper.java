/*
 * Wraps the App instance's default shared preferences in static getters and putters, so any code
 * can read or write a key without holding a Context.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garreria.kerkrstudent.kerkrstudent.App;

/**
 * The app's default shared preferences. The signed-in user's id is kept under USER_ID.
 */
public class PrefsHelper {

    public static final String USER_ID = "USER_ID";

    /**
     * Looked up on each call; the framework hands back the same instance each time, so reads see
     * earlier writes.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background but updates memory at once, so a read right after
        // sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
