/*
 * A Button that runs one Animator at a time and passes that animator's lifecycle events on to four
 * optional callbacks. startAnimator swaps the current animator for a new one and registers the
 * button as its listener. The four AnimatorListener methods then forward each event to whichever
 * callback is set. stopAnimator cancels the current animator, and that cancel comes back through
 * the same listener path.
 */
package com.v5.werewolfkill.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.v5.werewolfkill.views.interfaces.IAnimatorView;

public class AnimatorButton extends Button implements Animator.AnimatorListener, IAnimatorView {
    private static final String TAG = AnimatorButton.class.getSimpleName();
    /**
     * The animator last passed to startAnimator. It stays set after the animation ends, so
     * stopAnimator can still call cancel on it.
     */
    Animator animator;

    public AnimatorButton(Context context) {
        super(context);
    }

    public AnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The old animator is unhooked before it is cancelled, so its cancel and end events never
     * reach this button's callbacks. Only the new animator drives them once it starts.
     */
    @Override
    public void startAnimator(Animator animator) {
        if (this.animator != null) {
            this.animator.removeListener(this);
            if (this.animator.isRunning()) {
                this.animator.cancel();
            }
        }
        this.animator = animator;
        this.animator.addListener(this);
        if (this.animator != null) {
            this.animator.start();
        }
    }

    public interface OnAnimationStart {
        void onAnimationStart(Animator animator);
    }

    public interface OnAnimationRepeat {
        void onAnimationRepeat(Animator animator);
    }

    public interface OnAnimationEnd {
        void onAnimationEnd(Animator animator);
    }

    public interface OnAnimationCancel {
        void onAnimationCancel(Animator animator);
    }

    /**
     * Optional receivers for the forwarded events. Any one left null turns the matching event into
     * a no-op.
     */
    OnAnimationStart onAnimationStart;
    OnAnimationCancel onAnimationCancel;
    OnAnimationEnd onAnimationEnd;
    OnAnimationRepeat onAnimationRepeat;

    public OnAnimationStart getOnAnimationStart() {
        return onAnimationStart;
    }

    /**
     * Each setter returns this, so several callbacks can be chained in one expression.
     */
    public AnimatorButton setOnAnimationStart(OnAnimationStart onAnimationStart) {
        this.onAnimationStart = onAnimationStart;

        return this;
    }

    public OnAnimationCancel getOnAnimationCancel() {
        return onAnimationCancel;
    }

    public AnimatorButton setOnAnimationCancel(OnAnimationCancel onAnimationCancel) {
        this.onAnimationCancel = onAnimationCancel;

        return this;
    }

    public OnAnimationEnd getOnAnimationEnd() {
        return onAnimationEnd;
    }

    public AnimatorButton setOnAnimationEnd(OnAnimationEnd onAnimationEnd) {
        this.onAnimationEnd = onAnimationEnd;

        return this;
    }

    public OnAnimationRepeat getOnAnimationRepeat() {
        return onAnimationRepeat;
    }

    public AnimatorButton setOnAnimationRepeat(OnAnimationRepeat onAnimationRepeat) {
        this.onAnimationRepeat = onAnimationRepeat;

        return this;
    }

    /**
     * Called by the animator that startAnimator last attached. The same null-checked forwarding is
     * repeated in the three methods below.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        if (onAnimationStart != null) {
            onAnimationStart.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onAnimationEnd != null) {
            onAnimationEnd.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onAnimationCancel != null) {
            onAnimationCancel.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (onAnimationRepeat != null) {
            onAnimationRepeat.onAnimationRepeat(animation);
        }
    }

    /**
     * Cancelling a running Android animator calls onAnimationCancel and then onAnimationEnd on its
     * listeners, so both callbacks fire here. Before any startAnimator call, this method only
     * logs.
     */
    @Override
    public void stopAnimator() {
        Log.d(TAG, "stopAnimator() called");
        if (animator != null) {
            animator.cancel();
        }
    }
}
