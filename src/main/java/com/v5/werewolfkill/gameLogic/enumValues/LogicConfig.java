/*
 * Checks that a seat number lies in 1..PLAYER_COUNT inclusive; 0 and -1 fail.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;

public class LogicConfig {
    public static boolean seqCheck(int aim){
        return (aim>=1)&&(aim<=GameInfoReadOnlyService.PLAYER_COUNT);
    }
}
