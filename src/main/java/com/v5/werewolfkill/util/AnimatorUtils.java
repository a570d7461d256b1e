package com.v5.werewolfkill.util;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.v5.werewolfkill.views.interfaces.IAnimatorView;

/**
 * Animations shared by the screens.
 */
public class AnimatorUtils {

    /**
     * Spins the round background one full turn every 2 seconds, linear and endless, until
     * playStopRoundAnimator stops it.
     */
    public static void playStartRoundAnimator(IAnimatorView roundView) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(roundView, "rotation", 360f);
        rotation.setDuration(2000)
                .setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        roundView.startAnimator(rotation);
    }

    /**
     * Stops the spin where it is.
     */
    public static void playStopRoundAnimator(IAnimatorView roundView) {
        roundView.stopAnimator();
    }
}
