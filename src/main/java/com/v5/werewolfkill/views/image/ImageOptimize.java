/*
 * Getter and setter for an int resource id, with HIDE fixed at 0.
 */
package com.v5.werewolfkill.views.image;

public interface ImageOptimize {
	public static final int HIDE = 0;
	public int getResId();
	public void setResId(int resId);
}
