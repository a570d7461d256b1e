/*
 * Defines three shared integer ratio constants named for dialogs and back.
 */
package com.v5.werewolfkill.gameUi;

public class UiConfig {

    public static final int RATIO_DIALOG = 2;
    public static final int RATIO_DIALOG_NIGHT_ROLE = 1;
    public static final int RATIO_BACK = 4;
}
