// Stand-in for the vendor SDK's media engine class, written for this project; not the vendor's code.
package me.torrenor.voip;

public class VoipAndroid {

    /**
     * Size of the window a remote video is shown in.
     */
    public enum WindowSizeLevel {
        SMALL
    }
}
