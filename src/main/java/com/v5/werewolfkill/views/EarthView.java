/*
 * Draws a scrolling earth strip seen through a mask image, animated without end. On the first draw
 * it starts an ObjectAnimator that moves offsetX toward the view width every 3 seconds. Each
 * setOffsetX call invalidates the view, so onDraw runs again. Every frame is composed off-screen:
 * tempBitmap is cleared, two earth copies are placed from offsetX so one fills the gap the other
 * leaves, and the mask is blended over them before the result is copied to the screen canvas.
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
import android.view.animation.LinearInterpolator;

import com.v5.werewolfkill.R;

public class EarthView extends View {


    Bitmap earthBitmap;
    Bitmap maskBitmap;
    Bitmap tempBitmap;
    Paint paint;
    Rect maskSrcRect;
    Rect earthSrcRect;


    PorterDuffXfermode inXFermode;
    PorterDuffXfermode clearXFermode;

    Rect maskDstRect;



    /**
     * The earth strip's height as a fraction of the view height.
     */
    public static final float RATIO = 1F / 4;
    /**
     * Draws into tempBitmap, not onto the screen.
     */
    Canvas maskCanvas;

    ObjectAnimator animator;


    public EarthView(Context context) {
        super(context);
        init();
    }

    public EarthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EarthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        earthBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.login_earth);
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.login_mask);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        maskSrcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        earthSrcRect = new Rect(0, 0, earthBitmap.getWidth(), earthBitmap.getHeight());

        inXFermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        clearXFermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    }

    // 地球的左起始点
    float offsetX;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            // Built in onDraw rather than init so that getWidth already has the laid-out size when
            // the end value is taken.
            animator = ObjectAnimator.ofFloat(this, "offsetX", getWidth());
            animator.setDuration(3000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

        // The off-screen bitmap and its canvas are created once, at the size of the first draw,
        // and reused for every later frame.
        if (tempBitmap == null) {
            tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (maskCanvas == null) {
            maskCanvas = new Canvas(tempBitmap);
        }
        draw();
        canvas.drawBitmap(tempBitmap, 0, 0, paint);
    }

    public void draw() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR wipes the previous frame's pixels to transparent before the new frame is drawn.
        paint.setXfermode(clearXFermode);
        maskCanvas.drawPaint(paint);
        paint.setXfermode(null);

        if (maskDstRect == null) {
            maskDstRect = new Rect(0, 0, getWidth(), getHeight());
        }

        int height = getHeight();
        int maskBitmapHeight = (int) (height * RATIO);
        // The width keeps the earth image's aspect ratio. For a 400 px tall view, the strip is 100
        // px high; with a 300x150 earth image it is 200 px wide, and top is (400-100)/2 = 150.
        int maskBitmapWidth = (int) ((maskBitmapHeight * 1f) * earthBitmap.getWidth() / earthBitmap.getHeight());

        int top = (getHeight() - maskBitmapHeight) / 2;

        if (earthDstRect1 == null) {
            earthDstRect1 = new Rect(0, top, maskBitmapWidth, top + maskBitmapHeight);
        }
        // Past two thirds of the width, the first copy jumps back by one view width. With a 600 px
        // view, the threshold is 400; an offsetX of 450 gives a startX of -150, so the copy spans
        // -150 to 50.
        int startX = (int) (offsetX > getWidth() * 2 / 3 ? (offsetX - getWidth()) : offsetX);
        earthDstRect1.set(startX, top, startX + maskBitmapWidth, top + maskBitmapHeight);


        if (earthDstRect2 == null) {
            earthDstRect2 = new Rect(earthDstRect1.right, top, earthDstRect1.right + maskBitmapWidth, top + maskBitmapHeight);
        }
        // The second copy normally follows the first. Once the first copy's right edge passes two
        // thirds of the width, the second copy goes just before it instead. With startX 300 and
        // width 200, the right edge is 500, which is over 400, so the second copy spans 100 to
        // 300.
        int earthRect2StartX = (earthDstRect1.right > getWidth() * 2 / 3 ? earthDstRect1.left - maskBitmapWidth : earthDstRect1.right);

        earthDstRect2.set(earthRect2StartX, top, earthRect2StartX + maskBitmapWidth, top + maskBitmapHeight);


        maskCanvas.drawBitmap(earthBitmap, earthSrcRect, earthDstRect1, paint);
        maskCanvas.drawBitmap(earthBitmap, earthSrcRect, earthDstRect2, paint);

        // In SRC_IN mode the mask, drawn as the source, keeps only the pixels where earth was
        // drawn, scaled by the earth's alpha. Pixels outside the earth copies stay transparent.
        paint.setXfermode(inXFermode);
        maskCanvas.drawBitmap(maskBitmap, maskSrcRect, maskDstRect, paint);
    }

    Rect earthDstRect1 ;
    Rect earthDstRect2;

    /**
     * Setter called by the animator for the "offsetX" property name. invalidate schedules the next
     * frame.
     */
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;

        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end stops the endless animator, so it no longer calls setOffsetX once the view has left
        // the window.
        if (animator != null) {
            animator.end();
        }
    }
}
