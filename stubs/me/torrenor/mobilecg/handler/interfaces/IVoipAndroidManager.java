// Stand-in for the vendor SDK's media engine interface, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler.interfaces;

import me.torrenor.voip.VoipAndroid;

public interface IVoipAndroidManager {
    /**
     * True: only receive media, send none.
     */
    void setReceiveOnly(boolean receiveOnly);

    void setRemoteVideo(VoipAndroid.WindowSizeLevel level);
}
