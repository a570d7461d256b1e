/*
 * A single shared instance holds at most one Wi-Fi lock; unlockWifi releases it only while it is
 * held and always drops the reference, so a second call does nothing.
 */
package com.v5.werewolfkill.base;

import android.net.wifi.WifiManager;

/**
 * 语音视频时保持 Wi-Fi 的锁; AppActivity 结束时释放
 */
public class VoipWifiManager {
    private static final VoipWifiManager instance = new VoipWifiManager();
    private WifiManager.WifiLock wifiLock;

    public static VoipWifiManager getInstance() {
        return instance;
    }

    public void unlockWifi() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        wifiLock = null;
    }
}
