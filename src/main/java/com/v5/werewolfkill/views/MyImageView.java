/*
 * Draws one bitmap stretched to fill the view. init loads a default drawable, and setImageResource
 * replaces it and requests a redraw. onDraw clears an offscreen bitmap, draws the scaled image
 * into it, then copies that bitmap onto the view's canvas.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.v5.werewolfkill.R;

/**
 * 将图片缩放到视图大小后绘制的View
 *
 */

public class MyImageView extends View {
    /**
     * tempBitmap and mCanvas are created on the first draw and reused afterwards; if the view size
     * changes, the newly scaled image is drawn into the first-sized buffer.
     */
    Bitmap srcBitmap,tempBitmap;
    Rect srcRect;
    Canvas mCanvas;

    public MyImageView(Context context) {
        super(context);
        init();
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_unknown);
    }

    /**
     * Returns this so calls can be chained.
     */
    public MyImageView setImageResource(@DrawableRes final int img){
        srcBitmap = BitmapFactory.decodeResource(getResources(), img);
        this.invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Creating the buffer needs a non-zero width and height; Bitmap.createBitmap throws
        // IllegalArgumentException when either is 0.
        if(tempBitmap==null){
            tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);    //创建临时画布接收图像
        }
        if(mCanvas==null){
            mCanvas = new Canvas(tempBitmap);
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        //两图像结合时设置源图像的结合方式
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // 清空临时画布
        mCanvas.drawPaint(mPaint);
        mPaint.setXfermode(null);

        srcRect = new Rect(0,0,getWidth(),getHeight());

        // A new scaled copy of the source is made on every draw.
        Bitmap resize = Bitmap.createScaledBitmap(srcBitmap, getWidth(), getHeight(), true);
        mCanvas.drawBitmap(resize, srcRect, srcRect, mPaint);

        mPaint.setXfermode(null);

        //用画布将图像画上去
        canvas.drawBitmap(tempBitmap,0,0,mPaint);
    }
}
