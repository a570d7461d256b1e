/*
 * Forwards camera frames to the Cocos side. Local preview frames are always sent. Decoded remote
 * frames are sent only when their user id equals the current speaker's inner id; otherwise the
 * frame is dropped and the id is queued for a group info lookup. A detected face is reported to
 * Lua.
 */
package com.v5.werewolfkill.game;

import android.util.Log;

import me.torrenor.mobilecg.handler.interfaces.ICameraVoipDataCallback;
import me.torrenor.voip.VoipImage;

class VCloudVoipDataListener implements ICameraVoipDataCallback {

    @Override
    public void onVoipPreviewDataCallback(VoipImage out) {
        VCloudHelper.sendVideoDataToCocos(true, out.data, out.width, out.height, out.rotation, out.isFrontCamera);
    }

    @Override
    public void onVoipDecodedDataCallback(VoipImage out) {
        if (out.userId == VCloudHelper.getInstance().getCurrentSpeakerInnerId()) {
            VCloudHelper.sendVideoDataToCocos(false, out.data, out.width, out.height, out.rotation, out.isFrontCamera);
        } else {
            Log.w("WerewolfApp", "VCloudVoipDataListener receive id not current speaker_id [" + out.userId + "], " + VCloudHelper.getInstance().getCurrentSpeakerInnerId());
            // One task is queued per mismatched frame, so the same id can be queued many times
            // while that member's video keeps arriving.
            VCloudHelper.getInstance().addGetGroupInfoTask(out.userId);
        }
    }

    @Override
    public void remoteVideoChanged(boolean b) {

    }

    @Override
    public void onFaceDetected(boolean detected) {
        Log.e("WerewolfApp", "onFaceDetected = " + detected);
        if (detected) {
            VCloudHelper.getInstance().sendToLua("face_detected_success", "");
        }
    }
}
