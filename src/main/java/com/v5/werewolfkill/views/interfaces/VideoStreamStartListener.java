/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package com.v5.werewolfkill.views.interfaces;

public interface VideoStreamStartListener {
    void onVideoStreamStart();
}
