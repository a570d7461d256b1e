package com.v5.werewolfkill.gameLogic.uiService;

/**
 * Takes the current game status as one of the three constants below.
 */
public interface GameStatusService {
    /**未参与游戏*/
    int NOT_IN_GAME = 2000;
    /**等待准备*/
    int WAIT_READY = 2001;
    /**遊玩中*/
    int PLAYING = 2100;

    /**
     * 目前遊戲狀態
     * @param status {@link #NOT_IN_GAME,#WAIT_READY,#PLAYING}
     */
    void gameStatus(int status);

}
