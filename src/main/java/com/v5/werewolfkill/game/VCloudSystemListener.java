/*
 * Turns SDK connection events into game state. Being kicked off sends kickout with empty content
 * to the native side. A connected or logged-in message service reports a successful VCloud login,
 * and a disconnect or failed login reports a failed one.
 */
package com.v5.werewolfkill.game;

import android.util.Log;

import me.torrenor.mobilecg.sdk.CGSDKClient;

class VCloudSystemListener implements CGSDKClient.SystemListener {

    @Override
    public void onKickOff(boolean deleteTokenSuccess) {
        Log.w("WerewolfApp", "VCloud SystemListener -> onKickOff() called with: b = [" + deleteTokenSuccess + "]");
        // 被踢下线
        VCloudHelper.nativeOnServerMessage("kickout", "");
    }

    @Override
    public void onMessageServiceNetConnected() {
        Log.w("WerewolfApp", "VCloud SystemListener -> message service connected");
        VCloudHelper.getInstance().loginVCloudResult(true);
    }

    @Override
    public void onMessageServiceNetDisconnected() {
        Log.w("WerewolfApp", "VCloud SystemListener -> torreNor server disconnect");
        VCloudHelper.getInstance().loginVCloudResult(false);
    }

    @Override
    public void onMessageServiceLoginFailed(int i) {
        Log.w("WerewolfApp", "VCloud SystemListener -> onMessageServiceLoginFailed() called with: i = [" + i + "]");
        // The failure code i is only logged. loginVCloudResult gets just false, the same as for a
        // disconnect.
        VCloudHelper.getInstance().loginVCloudResult(false);
    }

    @Override
    public void onMessageServiceLoginSuccess() {
        Log.d("WerewolfApp", "VCloud SystemListener -> onMessageServiceLoginSuccess() called");
        VCloudHelper.getInstance().loginVCloudResult(true);
    }
}
