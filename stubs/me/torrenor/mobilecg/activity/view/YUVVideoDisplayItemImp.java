// Stand-in for the vendor SDK's YUV video display item, written for this project; not the vendor's code.
package me.torrenor.mobilecg.activity.view;

import android.graphics.Rect;
import android.graphics.RectF;

import me.torrenor.mobilecg.gameengine.opengl.GLBaseRenderer;

/**
 * Where and how one video stream is drawn on a GLBaseRenderer: the border rect, alpha, blurred
 * area and whether a frame is shown. The drawing itself is not done by the stand-in.
 */
public class YUVVideoDisplayItemImp {
    private volatile Rect borderRect;
    private volatile float alpha = 1f;
    private volatile RectF blurRect = new RectF();
    private volatile boolean hasVideo;

    public YUVVideoDisplayItemImp(GLBaseRenderer renderer, int surfaceWidth, int surfaceHeight, Rect borderRect, int layer) {
        this.borderRect = borderRect;
    }

    /**
     * The item as the renderer holds it.
     */
    public YUVVideoDisplayItemImp getView() {
        return this;
    }

    public void addToRenderer(GLBaseRenderer renderer) {
        renderer.addViews(this);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setBorderRect(Rect borderRect) {
        this.borderRect = borderRect;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * The blurred part, in fractions of the item (0, 0, 1, 1 blurs all of it).
     */
    public void setBlurRect(float left, float top, float right, float bottom) {
        this.blurRect = new RectF(left, top, right, bottom);
    }
}
