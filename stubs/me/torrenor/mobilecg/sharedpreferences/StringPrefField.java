// Stand-in for the vendor SDK's String preference field, written for this project; not the vendor's code.
package me.torrenor.mobilecg.sharedpreferences;

import android.content.SharedPreferences;

/**
 * One String key of a preferences file.
 */
public class StringPrefField {
    private final SharedPreferences sharedPreferences;
    private final String key;
    private final String defaultValue;

    StringPrefField(SharedPreferences sharedPreferences, String key, String defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The stored value, or the default when the key is not set.
     */
    public String get() {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void put(String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
