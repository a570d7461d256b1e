/*
 * Stacks four full-size CircleView children and, once the view is attached to a window, plays the
 * speak_anim animation on them one after another, the first four each with an accelerating curve.
 * Every constructor goes through init, which builds the children. onAttachedToWindow starts the
 * animations and onDetachedFromWindow clears them.
 */
package com.v5.werewolfkill.views.speak;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class NSpeakView extends RelativeLayout {
    private CircleView circleView1;
    private CircleView circleView2;
    private CircleView circleView3;
    private CircleView circleView4;

    public NSpeakView(Context context) {
        super(context);
        init(context);
    }

    public NSpeakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NSpeakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NSpeakView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        circleView1 = new CircleView(getContext());
        circleView2 = new CircleView(getContext());
        circleView3 = new CircleView(getContext());
        circleView4 = new CircleView(getContext());
        // All four children share one LayoutParams instance, and MATCH_PARENT makes each circle
        // cover the whole view; children draw in the order they are added, so circleView4 sits on
        // top.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(circleView1, layoutParams);
        addView(circleView2, layoutParams);
        addView(circleView3, layoutParams);
        addView(circleView4, layoutParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each circle gets its own Animation object because an Animation keeps its own start time
        // and progress; if they shared one, all circles would move in step.
        Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.speak_anim);
        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.speak_anim);
        Animation anim3 = AnimationUtils.loadAnimation(getContext(), R.anim.speak_anim);
        Animation anim4 = AnimationUtils.loadAnimation(getContext(), R.anim.speak_anim);
        Animation anim5 = AnimationUtils.loadAnimation(getContext(), R.anim.speak_anim);

        // setInterpolator replaces the interpolator set in the resource, so each animation starts
        // slowly and speeds up toward its end.
        anim1.setInterpolator(new AccelerateInterpolator());
        anim2.setInterpolator(new AccelerateInterpolator());
        anim3.setInterpolator(new AccelerateInterpolator());
        anim4.setInterpolator(new AccelerateInterpolator());
        // Start each circle one second after the previous one
        circleView1.startAnimation(anim1);
        // The delayed starts go through a main-thread worker because startAnimation must run on
        // the UI thread; with delays of 1, 2 and 3 seconds, the fourth circle begins three seconds
        // after the first.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> circleView2.startAnimation(anim2), 1, TimeUnit.SECONDS);
        AndroidSchedulers.mainThread().createWorker().schedule(() -> circleView3.startAnimation(anim3), 2, TimeUnit.SECONDS);
        AndroidSchedulers.mainThread().createWorker().schedule(() -> circleView4.startAnimation(anim4), 3, TimeUnit.SECONDS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing each child's animation on detach stops the running effects, so they no longer
        // drive redraws of children that are off screen.
        circleView1.clearAnimation();
        circleView2.clearAnimation();
        circleView3.clearAnimation();
        circleView4.clearAnimation();
    }
}
