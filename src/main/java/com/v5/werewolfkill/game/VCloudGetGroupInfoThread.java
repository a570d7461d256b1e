/*
 * Loops on VCloudHelper.processGetGroupInfoTask until stopRun clears the volatile flag. After
 * clearing it, stopRun also queues -1 through addGetGroupInfoTask.
 */
package com.v5.werewolfkill.game;

import android.util.Log;

class VCloudGetGroupInfoThread extends Thread {
    private volatile boolean isRunning = true;

    public void stopRun() {
        isRunning = false;
        VCloudHelper.getInstance().addGetGroupInfoTask(-1);
    }

    @Override
    public void run() {
        Log.d("WerewolfApp", "VCloudGetGroupInfoThread start ...");
        while (isRunning) {
            VCloudHelper.getInstance().processGetGroupInfoTask();
        }
        Log.d("WerewolfApp", "VCloudGetGroupInfoThread stop");
    }
}
