// Stand-in for the vendor SDK's media log, written for this project; not the vendor's code.
package me.torrenor.voip;

import android.util.Log;

public class VoipLog {
    private static final String TAG = "Voip";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
