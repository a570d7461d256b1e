package com.v5.werewolfkill.gameLogic.actionCallback;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

public interface KillActionService {

    /**
     * Reports the isSuccess flag and the list of wolves.
     */
    void killAimInfo(boolean isSuccess, List<Player> wolves);

}
