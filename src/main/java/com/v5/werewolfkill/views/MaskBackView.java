/*
 * Floats child views across a layer. fly adds a view that has no parent at a random height, slides
 * it from one parent width right of its place to one parent width left of it, and removes it when
 * the animation ends. computeLayout picks that height from the seeded Random, clamped between two
 * dimension margins; the shorter fly overloads supply a linear pace and the default duration.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.ErrorUtil;

import java.util.Random;

public class MaskBackView extends RelativeLayout {
    /**
     * Default flight duration in milliseconds, 15 seconds.
     */
    private final static int DEFAULT_TIME = 15000;
    private Random ran;

    public MaskBackView(Context context) {
        super(context);
        init();
    }

    public MaskBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        ran = new Random(System.currentTimeMillis());
    }

    /**
     * A view that already has a parent is reported through ErrorUtil.errorAccess and is neither
     * added nor animated. The Y values keep the view shifted down by its own height for the whole
     * flight.
     */
    public void fly(final View view, int flyTime, Interpolator interpolator) {
        ViewParent vp = view.getParent();
        if(vp!=null){
            ErrorUtil.errorAccess();
        }
        else{
            addView(view,computeLayout());
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                    TranslateAnimation.RELATIVE_TO_PARENT, -1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f);
            view.setAnimation(animation);
            animation.setDuration(flyTime);//设置动画持续时间
            animation.setInterpolator(interpolator);
            animation.start();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeView(view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
        }
    }

    public void fly(final View view, int flyTime) {
        this.fly(view,flyTime,new LinearInterpolator());
    }

    public void fly(View view) {
        this.fly(view,DEFAULT_TIME,new LinearInterpolator());
    }

    /**
     * Example with height 1000 and margins of 80 and 170 px: a random 0.05 gives 50, raised to 80;
     * 0.95 gives 950, lowered to 830. Before layout the height is 0, so the result is minus the
     * dimen_170 size.
     */
    private RelativeLayout.LayoutParams computeLayout(){
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        int height = getHeight();
        int top = (int) (height*ran.nextFloat());
        int margin80 = (int) getResources().getDimension(R.dimen.dimen_80);
        if(top<margin80) top = margin80;
        int margin170 = (int) getResources().getDimension(R.dimen.dimen_170);
        int btmMax = getHeight() - margin170;
        if(top>btmMax) top = btmMax;

        if(top>height) top = height/2;
        lp.topMargin = top;
        return lp;
    }
}
