package com.v5.werewolfkill.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Text view whose text has a dark outline: the text is drawn once as a stroke in the outline
 * colour, then again filled in the text colour on top.
 */
public class StrokeTextView extends AppCompatTextView {
    private static final int STROKE_COLOR = 0xff000000;
    private static final float STROKE_WIDTH_DP = 2f;

    // TextView resets the paint colour to the text colour on every draw, so the outline colour is
    // applied through a colour filter instead.
    private final PorterDuffColorFilter strokeFilter =
            new PorterDuffColorFilter(STROKE_COLOR, PorterDuff.Mode.SRC_IN);

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        paint.setColorFilter(strokeFilter);
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColorFilter(null);
        super.onDraw(canvas);
    }
}
