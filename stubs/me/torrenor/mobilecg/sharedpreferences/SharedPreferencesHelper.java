// Stand-in for the vendor SDK's preferences base class, written for this project; not the vendor's code.
package me.torrenor.mobilecg.sharedpreferences;

import android.content.SharedPreferences;

/**
 * Base for a preferences file whose subclasses hand out one typed field per key.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Removes every key of the file.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    protected BooleanPrefField booleanField(String key, boolean defaultValue) {
        return new BooleanPrefField(sharedPreferences, key, defaultValue);
    }

    protected StringPrefField stringField(String key, String defaultValue) {
        return new StringPrefField(sharedPreferences, key, defaultValue);
    }

    protected IntPrefField intField(String key, int defaultValue) {
        return new IntPrefField(sharedPreferences, key, defaultValue);
    }
}
