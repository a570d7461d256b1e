// Stand-in for the vendor SDK's video frame callback, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler.interfaces;

import me.torrenor.voip.VoipImage;

public interface ICameraVoipDataCallback {
    /**
     * A frame from the local camera.
     */
    void onVoipPreviewDataCallback(VoipImage out);

    /**
     * A decoded frame from another member; out.userId is the sender's inner id.
     */
    void onVoipDecodedDataCallback(VoipImage out);

    void remoteVideoChanged(boolean enable);

    default void onFaceDetected(boolean detected) {
    }
}
