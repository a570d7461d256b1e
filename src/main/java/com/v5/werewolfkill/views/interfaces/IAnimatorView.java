/*
 * Contract for views that start a supplied Animator and later stop it.
 */
package com.v5.werewolfkill.views.interfaces;

import android.animation.Animator;

public interface IAnimatorView {
	void startAnimator(Animator animator);
	void stopAnimator();
}
