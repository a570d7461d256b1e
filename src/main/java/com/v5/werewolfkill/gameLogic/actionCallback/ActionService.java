/*
 * Callback receiving a single yes-or-no outcome of a player action.
 */
package com.v5.werewolfkill.gameLogic.actionCallback;

public interface ActionService {
    //yes,false
    void actionResult(boolean result);
}
