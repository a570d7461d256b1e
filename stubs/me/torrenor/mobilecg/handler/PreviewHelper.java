// Stand-in for the vendor SDK's video preview helper, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import me.torrenor.mobilecg.activity.view.YUVVideoDisplayItemImp;
import me.torrenor.mobilecg.handler.interfaces.ICameraVoipDataCallback;
import me.torrenor.mobilecg.handler.interfaces.IPreviewHelper;
import me.torrenor.voip.VoipImage;

/**
 * Frame geometry for one video view. The YUV upload and drawing are not done by the stand-in:
 * render only asks the surface for a redraw.
 */
public class PreviewHelper implements IPreviewHelper {

    /**
     * A new helper for each video view.
     */
    public static PreviewHelper getInstance_(Context context, ICameraVoipDataCallback view) {
        return new PreviewHelper();
    }

    @Override
    public boolean voipImageEquals(VoipImage a, VoipImage b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.userId == b.userId && a.width == b.width && a.height == b.height
                && a.rotation == b.rotation && a.isFrontCamera == b.isFrontCamera;
    }

    @Override
    public void copyVoipImage(VoipImage from, VoipImage to) {
        to.data = from.data;
        to.userId = from.userId;
        to.width = from.width;
        to.height = from.height;
        to.rotation = from.rotation;
        to.isFrontCamera = from.isFrontCamera;
    }

    /**
     * The frame (width and height swapped for rotation 1 and 3) is scaled to fill the surface
     * when autoFullScreen is set, else to fit inside it, and centered.
     */
    @Override
    public Rect checkVideoSize(VoipImage image, Rect surface, Rect lastRect, boolean autoFullScreen) {
        if (surface == null) {
            return new Rect();
        }
        int width = image.width;
        int height = image.height;
        if (image.rotation == 1 || image.rotation == 3) {
            width = image.height;
            height = image.width;
        }
        if (width <= 0 || height <= 0) {
            return new Rect(surface);
        }
        float scaleX = surface.width() / (float) width;
        float scaleY = surface.height() / (float) height;
        float scale = autoFullScreen ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int drawWidth = Math.round(width * scale);
        int drawHeight = Math.round(height * scale);
        int left = surface.left + (surface.width() - drawWidth) / 2;
        int top = surface.top + (surface.height() - drawHeight) / 2;
        return new Rect(left, top, left + drawWidth, top + drawHeight);
    }

    @Override
    public void render(GLSurfaceView view, YUVVideoDisplayItemImp item, VoipImage image, boolean local, boolean mirror) {
        view.requestRender();
    }
}
