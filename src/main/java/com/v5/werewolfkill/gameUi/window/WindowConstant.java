/*
 * Sentinel value that window setters treat as a request to hide a button.
 */
package com.v5.werewolfkill.gameUi.window;

public interface WindowConstant {
    int BUTTON_HIDE = -1;
}
