/*
 * Receives the yes-or-no answer BooleanWindow reports when a button is tapped.
 */
package com.v5.werewolfkill.gameUi.window;

public interface BooleanCallback {
    void result(boolean isYes);
}
