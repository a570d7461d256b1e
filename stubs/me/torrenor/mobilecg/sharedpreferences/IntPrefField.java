// Stand-in for the vendor SDK's int preference field, written for this project; not the vendor's code.
package me.torrenor.mobilecg.sharedpreferences;

import android.content.SharedPreferences;

/**
 * One int key of a preferences file.
 */
public class IntPrefField {
    private final SharedPreferences sharedPreferences;
    private final String key;
    private final int defaultValue;

    IntPrefField(SharedPreferences sharedPreferences, String key, int defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The stored value, or the default when the key is not set.
     */
    public int get() {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void put(int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
