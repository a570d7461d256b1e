/*
 * Shared constants for the ready-state codes, and for the key and values that mark whether a game
 * came from a room or from main.
 */
package com.v5.werewolfkill.gameUi;

public interface MainState {
    String TAG = MainState.class.getSimpleName();
    int STATE_READY = 100;
    int STATE_NOT_READY = 101;
    int STATE_DEFAULT = 102;
    int STATE_READY_FROM_ROOM = 103;
    int STATE_UNREADY = 2003;
    int STATE_REPORTED = 2004;
    String GAME_SOURCE = "SOURCE";
    int GAME_SOURCE_ROOM = 1;
    int GAME_SOURCE_MAIN = 2;
}
