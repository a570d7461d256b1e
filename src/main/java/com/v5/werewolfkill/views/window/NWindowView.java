/*
 * Renders a card image into an offscreen bitmap and, when open, masks it with an overlay image so
 * that only the card area under the mask's opaque pixels remains, then copies the result to the
 * screen. The steps match MyWindowView except for three things: the overlay resource, the DST_IN
 * mode and a mask sized to the full view. setImg here also logs the resource id.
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
import com.v5.werewolfkill.util.MsgUtil;

public class NWindowView extends View implements IWindowService {
    private static final String TAG = NWindowView.class.getSimpleName();
    /**
     * mCanvas draws into tempBitmap; both come from the first onDraw, sized to the view at that
     * moment, and are reused on later draws.
     */
    Canvas mCanvas;
    Bitmap srcBitmap;
    Bitmap dstBitmap;
    Rect srcRect;
    Rect dstRect;
    Bitmap tempBitmap;
    private boolean open = false;

    public NWindowView(Context context) {
        super(context);
        init();
    }

    public NWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_unknown);
        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_out_mask);
    }

    @Override
    public IWindowService setOpen(boolean open) {
        this.open = open;
        invalidate();
        return this;
    }

    @Override
    public IWindowService setImg(@DrawableRes int img) {
        MsgUtil.log(TAG, "setImg() called with: img = [" + img + "]");
        // The bitmap is decoded synchronously on the caller's thread; it replaces the old card,
        // and the redraw triggered by invalidate applies it.
        srcBitmap = BitmapFactory.decodeResource(getResources(), img);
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
        // The card is scaled to the view's exact size, and the equal rects draw it 1:1 with no
        // further scaling.
        mCanvas.drawBitmap(Bitmap.createScaledBitmap(srcBitmap, getWidth(), getHeight(), true), srcRect, srcRect, mPaint);

        if (open) {
            // Covers the whole view, matching the mask scaled to the view size.
            dstRect = new Rect(0, 0, getWidth(), getHeight());
            // keep only the part of the card covered by the mask
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // With DST_IN, each card pixel is multiplied by the mask's alpha: a mask pixel at
            // alpha 128 leaves the card about half transparent there, and a pixel at alpha 0
            // erases it.
            mCanvas.drawBitmap(Bitmap.createScaledBitmap(dstBitmap, getWidth(), getHeight(), true), dstRect, dstRect, mPaint);
        }

        // remember to turn it back
        mPaint.setXfermode(null);

        // The xfermode has already been reset, so the composite lands on the screen canvas in
        // normal source-over mode.
        canvas.drawBitmap(tempBitmap, 0, 0, mPaint);
    }
}
