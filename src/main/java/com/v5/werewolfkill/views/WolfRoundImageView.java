/*
 * An animated image view that ignores its layout size and always measures itself as a square whose
 * width and height both equal the screen height, read from the app's config handler.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class WolfRoundImageView extends AnimatorImageView {
    public WolfRoundImageView(Context context) {
        super(context);
    }

    public WolfRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WolfRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first, and its result is then overridden with EXACTLY specs
        // built from the screen height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = ConfigHandler.getInstance_(getContext()).getScreenHeight();
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
