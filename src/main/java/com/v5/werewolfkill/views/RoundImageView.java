/*
 * A loading spinner view. On each draw it clears an offscreen bitmap and copies into it a centred
 * crop of a bundled ring image, scaled down by half. Then it puts that bitmap on the screen
 * canvas. When attached to a window it starts an endless 2-second rotation around its own centre.
 * The offscreen bitmap and canvas are created lazily on the first draw and reused after that.
 */
package com.v5.werewolfkill.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.MsgUtil;

public class RoundImageView extends View {
    private final static String TAG = RoundImageView.class.getSimpleName();

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        roundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_round);
        paint = new Paint();
    }

    /**
     * Decoded once in init, and used as the source for every draw.
     */
    Bitmap roundBitmap;

    /**
     * Created on the first onDraw at the view's size then, and kept afterwards. A later change in
     * size does not recreate it.
     */
    Bitmap tempBitmap;
    Canvas maskCanvas;

    Paint paint;

    /**
     * Fills the offscreen bitmap through draw() and then copies it to the screen at the origin.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tempBitmap == null) {
            tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (maskCanvas == null) {
            maskCanvas = new Canvas(tempBitmap);
        }

        draw();


        canvas.drawBitmap(tempBitmap, 0, 0, paint);
    }

    /**
     * The CLEAR xfermode wipes every pixel of the offscreen bitmap to transparent, so nothing from
     * the previous frame is left. The xfermode is then removed so the following bitmap draw paints
     * normally.
     */
    private void draw() {
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.maskCanvas.drawPaint(maskPaint);
        maskPaint.setXfermode(null);


        int windowVW = (int) getResources().getDimension(R.dimen.dimen_184);
        int windowVH = (int) getResources().getDimension(R.dimen.dimen_248);


        int bitmapWidth = this.roundBitmap.getWidth();


        // Both offsets centre a source rectangle twice the window size, measured from the bitmap
        // width. For example, with a 600-pixel width and a 184 x 248 window, startX = (600 - 368)
        // / 2 = 116 and startY = (600 - 496) / 2 = 52. The 368 x 496 crop is drawn into a 184 x
        // 248 destination at half scale.
        int startX = (bitmapWidth - windowVW * 2) / 2;
        int startY = (bitmapWidth - windowVH * 2) / 2;
        this.maskCanvas.drawBitmap(roundBitmap,
                new Rect(startX, startY, startX + windowVW * 2, startY + windowVH * 2),
                new Rect(0, 0, windowVW, windowVH),
                maskPaint);

    }

    ObjectAnimator animator;

    private void startRound() {
        // Rotates 0 to 360 degrees around the view's centre (0.5 of its own width and height),
        // restarting forever every 2000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        this.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    @Override
    protected void onAttachedToWindow() {
        MsgUtil.log(TAG, "onAttachedToWindow() called");
        super.onAttachedToWindow();
        // The rotation starts each time the view is attached, so a re-attached spinner starts
        // spinning again.
        startRound();
    }

    @Override
    protected void onDetachedFromWindow() {
        MsgUtil.log(TAG, "onDetachedFromWindow() called");
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
