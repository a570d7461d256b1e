/*
 * Handles the start_game action by telling sysLogicService to start the game.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import lombok.Data;

@Data
public class StartGameAction extends GameMatchMessage {

    public final static String ACTION = "start_game";

    @Override
    public void copeMessage() {

        sysLogicService.startGame();
        // 游戏正式开始
    }
}
