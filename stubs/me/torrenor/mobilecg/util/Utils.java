// Stand-in for the vendor SDK's general utilities, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import android.util.Log;

public class Utils {
    private static final String TAG = "CGSDK";

    /**
     * The SDK's debug build flag: off, as in a release build.
     */
    public static boolean BUILD_CONFIG_DEBUG_MODE = false;

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugFormat(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /**
     * Thumbnails are cut by the vendor's file server; without it the original URL is used.
     */
    public static String getThumbUrl(String url) {
        return url;
    }

    public static String getThumbUrl(String url, int width) {
        return url;
    }
}
