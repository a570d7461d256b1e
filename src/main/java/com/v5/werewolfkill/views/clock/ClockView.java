/*
 * Builds a clock from a face image with a pointer image stacked on top, both filling the view.
 * startCount spins the pointer one full turn around its centre over the given number of seconds.
 */
package com.v5.werewolfkill.views.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

public class ClockView extends RelativeLayout {
    private WolfImageView clockBackIv;
    private WolfImageView clockPointerIv;

    public ClockView(Context context) {
        super(context);
        init(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        clockBackIv = new WolfImageView(context);
        clockPointerIv = new WolfImageView(context);

        // Width and height come from the same dimension, so both images are decoded at a square
        // size.
        int w = (int) getContext().getResources().getDimension(R.dimen.view_clock_back_size);
        int h = (int) getContext().getResources().getDimension(R.dimen.view_clock_back_size);
        clockBackIv.load(R.drawable.clock_back, new ResizeOptions(w, h));
        clockPointerIv.load(R.drawable.clock_pointer, new ResizeOptions(w, h));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // The face is added first so the pointer is drawn above it.
        addView(clockBackIv, layoutParams);
        addView(clockPointerIv, layoutParams);
    }

    public void startCount(int second) {
        // Both pivots at 0.5 relative to the pointer itself make it turn around the image centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        clockPointerIv.setAnimation(rotateAnimation);
        // Seconds become milliseconds, so 30 gives a 30000 ms revolution.
        rotateAnimation.setDuration(second * 1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the state kept by setFillAfter, which shows no jump
                // because a full 360 degree turn ends where it began.
                clockPointerIv.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rotateAnimation.startNow();
    }
}
