// Stand-in for the vendor SDK's device config helper, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import android.content.Context;

public class ConfigHandler {
    private static final ConfigHandler INSTANCE = new ConfigHandler();

    private volatile Context context;

    /**
     * One instance; it reads the screen through the application context of the latest call.
     */
    public static ConfigHandler getInstance_(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCE;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
