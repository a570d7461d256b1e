/*
 * Maps integer game-state codes to constants, looking each code up by a linear scan of all
 * constants.
 */
package com.v5.werewolfkill.net.status;

public enum GameState {
    NEWGAME(2000), INGAME(2100), ENTERFAIL(0);

    GameState(int state) {
        this.state = state;
    }

    int state;

    public static GameState type(int newState) {
        for(GameState gameState : GameState.values()) {
            if(newState == gameState.state) {
                return gameState;
            }
        }
        // Any unmatched code, such as 1234, yields ENTERFAIL.
        return ENTERFAIL;
    }
}
