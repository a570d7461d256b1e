/*
 * Shows one participant's video stream on a GL surface inside an inflated layout. The renderer's
 * surface-size callback builds the YUV display item that frames are drawn into, and while the view
 * is attached to a window it listens to the camera handler for frames. Local preview frames are
 * shown only when the view is marked as mine, and decoded remote frames only when their userId
 * matches showUserId; setShowUserId sets both. The last accepted frame is kept so that blur
 * changes can redraw it and captureImage can save it as a JPEG.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.views.interfaces.IWolfVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import me.torrenor.mobilecg.activity.view.YUVVideoDisplayItemImp;
import me.torrenor.mobilecg.database.entity.DuduGroupContact;
import me.torrenor.mobilecg.gameengine.opengl.GLBaseRenderer;
import me.torrenor.mobilecg.handler.CameraHandler;
import me.torrenor.mobilecg.handler.PreviewHelper;
import me.torrenor.mobilecg.handler.VoipAndroidManager;
import me.torrenor.mobilecg.handler.interfaces.ICamera;
import me.torrenor.mobilecg.handler.interfaces.ICameraVoipDataCallback;
import me.torrenor.mobilecg.handler.interfaces.IPreviewHelper;
import me.torrenor.mobilecg.util.BackgroundExecutor;
import me.torrenor.mobilecg.util.GroupContactCacheManager;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.voip.VoipImage;

public class WolfVideoView extends RelativeLayout implements ICameraVoipDataCallback, IWolfVideoView {
    private GLSurfaceView glSurfaceView;
    private YUVVideoDisplayItemImp yuvVideo;
    private GLBaseRenderer renderer;
    private boolean alreadyInflated_ = false;
    private int surfaceWidth;
    private int surfaceHeight;
    Rect surfaceViewRect;

    private boolean top = false;
    private boolean attachedToWindow = false;
    private boolean autoFullScreen = true;
    private float videoAlpha = 1f;
    private int showUserId = -1;

    private ICamera cameraHandler;
    private IPreviewHelper previewHelper;
    private boolean mine;

    public WolfVideoView(Context context) {
        super(context);
        // This constructor runs onFinishInflate itself so the layout exists before init; the
        // alreadyInflated_ flag stops a second call from inflating the layout again. The XML
        // constructors leave inflation to the framework, so glSurfaceView stays null until it
        // calls onFinishInflate.
        onFinishInflate();
        init();
    }

    public WolfVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WolfVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.handwin_view_float_video, this);
            onViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Both helpers come from getInstance_ factories given the application context; the preview
        // helper also receives this view.
        cameraHandler = CameraHandler.getInstance_(getContext().getApplicationContext());
        previewHelper = PreviewHelper.getInstance_(getContext().getApplicationContext(), this);
    }

    public void onViewChanged(View hasViews) {
        glSurfaceView = (GLSurfaceView) hasViews.findViewById(R.id.glview_video);
        // The renderer has no content until the surface reports a size, because onSurfaceChanged
        // is the only callback that calls initVideo.
        renderer = new GLBaseRenderer(glSurfaceView, new GLBaseRenderer.StateListener() {
            @Override
            public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl10, int width, int height) {
                // The surface size becomes the full-surface rectangle used for the display item
                // and for video size checks, and every size change rebuilds the display item.
                surfaceWidth = width;
                surfaceHeight = height;
                surfaceViewRect = new Rect(0, 0, surfaceWidth, surfaceHeight);
                initVideo();
            }

            @Override
            public void onDrawFrame(GL10 gl10) {
            }

            @Override
            public void onDestroyed() {
            }
        }, false);
    }

    public boolean isMine() {
        return mine;
    }

    @Override
    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void bringTop() {
        glSurfaceView.setZOrderMediaOverlay(true);
        // The flag is kept so setVisibility can restore the overlay order after the view is hidden
        // and shown again.
        top = true;
    }

    public void cancelTop() {
        glSurfaceView.setZOrderMediaOverlay(false);
        top = false;
    }

    private void initVideo() {
        // The previous item's view is removed first so the renderer holds only one video item per
        // surface.
        if (yuvVideo != null)
            renderer.removeViews(yuvVideo.getView());
        yuvVideo = new YUVVideoDisplayItemImp(renderer, surfaceWidth, surfaceHeight
                , new Rect(0, 0, surfaceWidth, surfaceHeight), 0);
        yuvVideo.addToRenderer(renderer);
        // Alpha is reapplied here so a value set through setVideoAlpha before the surface existed
        // is not lost.
        yuvVideo.setAlpha(videoAlpha);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        glSurfaceView.requestRender();
        cameraHandler.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels background tasks queued under the tag "view" plus this view's id.
        BackgroundExecutor.cancelAll("view" + getId(), true);
        attachedToWindow = false;
        cameraHandler.removeListener(this);
    }

    /**
     * Holds a copy of the last frame's format, used to detect when the video geometry must be
     * recomputed; lastRect stays null until the first frame arrives.
     */
    VoipImage lastVoipImage = new VoipImage();
    Rect lastRect;

    @Override
    public void onVoipPreviewDataCallback(VoipImage out) {
        if (mine)
            onVideoData(out);
    }

    VoipImage lastFrame = null;

    private void onVideoData(VoipImage out) {
        // A null frame is ignored, so setBlur called before any frame has arrived changes only the
        // blur rect.
        if (out != null) {
            lastFrame = out;
            if (yuvVideo != null) {
                // The border rect is recomputed only when the new frame differs from the copy in
                // lastVoipImage, and the copy is refreshed before the check so the next identical
                // frame skips this block.
                if (!previewHelper.voipImageEquals(out, lastVoipImage)) {
                    previewHelper.copyVoipImage(out, lastVoipImage);
                    final Rect newRect = previewHelper.checkVideoSize(out, surfaceViewRect, lastRect, autoFullScreen);
                    // On the first frame lastRect is null, so the computed rect is always applied;
                    // the change runs through queueEvent on the GL thread because the display item
                    // belongs to the renderer.
                    if (!newRect.equals(lastRect)) {
                        glSurfaceView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                yuvVideo.setBorderRect(newRect);
                            }
                        });
                        lastRect = newRect;
                    }
                }
                yuvVideo.setHasVideo(true);
                previewHelper.render(glSurfaceView, yuvVideo, out, mine, false);
            }
        }
    }

    @Override
    public void resetVideo() {
        // Clearing lastFrame leaves setBlur with nothing to redraw and makes captureImage do
        // nothing until a new frame arrives.
        lastFrame = null;
        if (yuvVideo != null) {
            yuvVideo.setHasVideo(false);
            glSurfaceView.requestRender();
        }
    }

    @Override
    public void onVoipDecodedDataCallback(VoipImage out) {
        // Remote frames go to this view only when it is not showing the local user and the frame's
        // userId equals the id resolved in setShowUserId.
        if (!mine && out.userId == showUserId)
            onVideoData(out);
    }

    @Override
    public void remoteVideoChanged(boolean enable) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding always drops the media overlay order; showing restores it only if bringTop is in
        // effect.
        if (visibility != View.VISIBLE)
            glSurfaceView.setZOrderMediaOverlay(false);
        else if (top)
            glSurfaceView.setZOrderMediaOverlay(true);
        glSurfaceView.setVisibility(visibility);
    }

    public void setVideoAlpha(float alpha) {
        videoAlpha = alpha;
        if (yuvVideo != null)
            yuvVideo.setAlpha(alpha);
    }

    public void setBlur(boolean blur) {
        // A blur rect of (0, 0, 1, 1) turns blur on and all zeros turns it off.
        if (blur) {
            if (yuvVideo != null)
                yuvVideo.setBlurRect(0, 0, 1, 1);
        } else if (yuvVideo != null)
            yuvVideo.setBlurRect(0, 0, 0, 0);
        // Replaying the last frame makes the blur change visible without waiting for new video.
        onVideoData(lastFrame);
    }

    public void captureImage(File imageFile) throws IOException {
        if (lastFrame != null) {
            VoipImage tempFrame = lastFrame;
            Bitmap image = VoipAndroidManager.getInstance_(getContext()).createBitmapWithVoipImage(tempFrame);
            Utils.debug("captureImage " + tempFrame.rotation);
            // Rotation codes 0 to 3 map to 0, 90, 180 and -90 degrees; any other value saves the
            // bitmap unrotated.
            switch (tempFrame.rotation) {
                case 0:
                    break;
                case 1:
                    image = rotateBitmap(image, 90);
                    break;
                case 2:
                    image = rotateBitmap(image, 180);
                    break;
                case 3:
                    image = rotateBitmap(image, -90);
                    break;
            }

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                image.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            } finally {
                outputStream.close();
            }
        }
    }

    private Bitmap rotateBitmap(Bitmap image, int degree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        // Returns a new bitmap, with filtering enabled; a 90 degree turn swaps the sides, so
        // 640x480 becomes 480x640.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                image.getHeight(), matrix, true);
    }

    public void setAutoFullScreen(boolean autoFullScreen) {
        this.autoFullScreen = autoFullScreen;
    }

    @Override
    public void setShowUserId(String cg_id) {
        Player myPlayer = GameInfoFactory.getGameInfoDao().getMyself();
        // The view counts as mine only when the player record exists and its cg id equals the
        // requested one.
        if (myPlayer != null && TextUtils.equals(myPlayer.getCgId(), cg_id))
            setMine(true);
        else
            setMine(false);
        String groupId = GameInfoFactory.getGameInfoReadOnlyDao().getGroupId();
        // The inner id of the group contact is the number that remote frames carry in userId.
        DuduGroupContact groupContact = GroupContactCacheManager.getInstance().getGroupContact(groupId, cg_id);
        // If no contact is found, showUserId goes back to -1.
        if (groupContact != null)
            this.showUserId = groupContact.getInnerId();
        else
            this.showUserId = -1;
    }
}
