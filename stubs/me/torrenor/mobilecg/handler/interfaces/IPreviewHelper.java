// Stand-in for the vendor SDK's video preview helper interface, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler.interfaces;

import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import me.torrenor.mobilecg.activity.view.YUVVideoDisplayItemImp;
import me.torrenor.voip.VoipImage;

public interface IPreviewHelper {
    /**
     * True when both frames have the same sender, size, rotation and camera.
     */
    boolean voipImageEquals(VoipImage a, VoipImage b);

    void copyVoipImage(VoipImage from, VoipImage to);

    /**
     * The rect, inside surface, that a frame is drawn into.
     */
    Rect checkVideoSize(VoipImage image, Rect surface, Rect lastRect, boolean autoFullScreen);

    void render(GLSurfaceView view, YUVVideoDisplayItemImp item, VoipImage image, boolean local, boolean mirror);
}
