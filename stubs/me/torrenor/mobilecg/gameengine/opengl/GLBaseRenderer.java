// Stand-in for the vendor SDK's OpenGL renderer, written for this project; not the vendor's code.
package me.torrenor.mobilecg.gameengine.opengl;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import me.torrenor.mobilecg.activity.view.YUVVideoDisplayItemImp;

/**
 * Becomes the renderer of the surface view (OpenGL ES 2, drawn on request) and passes the
 * surface's life to the listener. It keeps the display items added to it; drawing video frames
 * is not done by the stand-in, each frame is only cleared.
 */
public class GLBaseRenderer implements GLSurfaceView.Renderer {
    private final StateListener listener;
    private final List<YUVVideoDisplayItemImp> views = new CopyOnWriteArrayList<>();

    public GLBaseRenderer(GLSurfaceView surfaceView, StateListener listener, boolean translucent) {
        this.listener = listener;
        surfaceView.setEGLContextClientVersion(2);
        if (translucent) {
            surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        surfaceView.setRenderer(this);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                GLBaseRenderer.this.listener.onDestroyed();
            }
        });
    }

    public void addViews(YUVVideoDisplayItemImp... items) {
        for (YUVVideoDisplayItemImp item : items) {
            views.add(item);
        }
    }

    public void removeViews(YUVVideoDisplayItemImp... items) {
        for (YUVVideoDisplayItemImp item : items) {
            views.remove(item);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        listener.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        listener.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClearColor(0f, 0f, 0f, 0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        listener.onDrawFrame(gl);
    }

    public interface StateListener {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);

        void onDestroyed();
    }
}
