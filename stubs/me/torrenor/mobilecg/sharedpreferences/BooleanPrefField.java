// Stand-in for the vendor SDK's boolean preference field, written for this project; not the vendor's code.
package me.torrenor.mobilecg.sharedpreferences;

import android.content.SharedPreferences;

/**
 * One boolean key of a preferences file.
 */
public class BooleanPrefField {
    private final SharedPreferences sharedPreferences;
    private final String key;
    private final boolean defaultValue;

    BooleanPrefField(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The stored value, or the default when the key is not set.
     */
    public boolean get() {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void put(boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
