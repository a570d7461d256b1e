package com.v5.werewolfkill.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.v5.werewolfkill.net.Config;

/**
 * Logging and toasts used across the app.
 */
public class MsgUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user that a request failed on the network.
     */
    public static void netToast(Context context) {
        toast(context, Config.NET_ERROR);
    }

    /**
     * A toast meant for testers: it shows the raw failure message.
     */
    public static void testToast(Context context, String msg) {
        toast(context, msg);
    }
}
