package com.v5.werewolfkill.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads values from the app's default shared preferences.
 */
public class SharedPreferenceUtil {

    /**
     * Null when the key was never stored.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
