// Stand-in for Umeng's game analytics (MobClickCppHelper; no registry serves it). Analytics is an
// outside service: sessions are only logged here, nothing is sent.
package com.umeng.analytics.mobclick.game;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
    private static final String TAG = "MobClickCppHelper";

    public static void init(Context context, String appKey, String channel) {
        Log.d(TAG, "init: appKey = " + appKey + ", channel = " + channel);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "session resumed: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session paused: " + context.getClass().getSimpleName());
    }
}
