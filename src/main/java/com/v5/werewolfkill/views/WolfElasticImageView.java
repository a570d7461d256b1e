/*
 * On each performClick, the button starts a new 300 ms scale animation through
 * AnimatorImageView.startAnimator, growing from 80% back to full size. It then runs the normal
 * click handling, so click listeners fire as the animation begins.
 */
package com.v5.werewolfkill.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

/**
 * The image button of every screen: a press plays a short elastic scale animation, and its end
 * reaches the listener given to setOnAnimationEnd.
 */
public class WolfElasticImageView extends AnimatorImageView {
    private static final long ELASTIC_DURATION = 300;

    public WolfElasticImageView(Context context) {
        super(context);
    }

    public WolfElasticImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WolfElasticImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        startAnimator(createElasticAnimator());
        return super.performClick();
    }

    private Animator createElasticAnimator() {
        AnimatorSet elastic = new AnimatorSet();
        elastic.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f));
        // The duration applies to both the scaleX and the scaleY animator.
        elastic.setDuration(ELASTIC_DURATION);
        // OvershootInterpolator carries the scale briefly past 1 before it settles, which gives
        // the elastic bounce.
        elastic.setInterpolator(new OvershootInterpolator());
        return elastic;
    }
}
