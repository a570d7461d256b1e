/*
 * Renders a card image into an offscreen bitmap, applies an XOR mask overlay when the open flag is
 * set, and then copies the result to the screen. setImg swaps the card bitmap and setOpen toggles
 * the flag, and both invalidate the view. onDraw then rebuilds the whole composite from a cleared
 * offscreen bitmap on every pass.
 */
package com.v5.werewolfkill.views.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;

import com.v5.werewolfkill.R;

@Deprecated
public class MyWindowView extends View implements IWindowService {
    /**
     * mCanvas draws into tempBitmap; both are created on the first onDraw, sized to the view at
     * that moment, and reused on later draws.
     */
    Canvas mCanvas;
    Bitmap srcBitmap;
    Bitmap dstBitmap;
    Rect srcRect;
    Rect dstRect;
    Bitmap tempBitmap;
    private boolean open = false;

    public MyWindowView(Context context) {
        super(context);
        init();
    }

    public MyWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_unknown);
        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_mask);
    }

    @Override
    public IWindowService setOpen(boolean open) {
        this.open = open;
        invalidate();
        return this;
    }

    @Override
    public IWindowService setImg(@DrawableRes int resource) {
        // The bitmap is decoded synchronously on the calling thread and replaces the previous card
        // bitmap.
        srcBitmap = BitmapFactory.decodeResource(getResources(), resource);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tempBitmap == null) {
            tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        // offscreen canvas is created once and reused
        if (mCanvas == null) {
            mCanvas = new Canvas(tempBitmap);
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);

        // clear the offscreen bitmap
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mCanvas.drawPaint(mPaint);

        mPaint.setXfermode(null);

        srcRect = new Rect(0, 0, getWidth(), getHeight());
        // The source and destination rects are equal, so the copy scaled to the view size is drawn
        // 1:1 across the full view.
        mCanvas.drawBitmap(Bitmap.createScaledBitmap(srcBitmap, getWidth(), getHeight(), true), srcRect, srcRect, mPaint);

        if (open) {
            dstRect = new Rect(0, 0, getWidth(), getWidth());
            /*XOR*/
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            // XOR keeps the pixels where only one of the card and the mask is opaque; where both
            // are opaque, the result becomes transparent.
            mCanvas.drawBitmap(Bitmap.createScaledBitmap(dstBitmap, getHeight(), getHeight(), true), dstRect, dstRect, mPaint);
        }

        // remember to turn it back
        mPaint.setXfermode(null);

        // With the xfermode reset, the finished composite is drawn onto the real canvas in normal
        // source-over mode.
        canvas.drawBitmap(tempBitmap, 0, 0, mPaint);
    }
}
