package com.v5.werewolfkill.gameLogic.actionCallback;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

public interface KillActionService {

    /**
     * Reports the isAlive flag and the list of players who died.
     */
    void killAimInfo(boolean isAlive, List<Player> deadPlayers);

}
