/*
 * Maps a player's seat to a view id placed relative to the current user, so the user's own seat
 * always maps to POSITIONS[0].
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;

/**
 * 定位工具类
 */

public class LocateUtil {

    /**
     * 传入当前用户和目标身份，得到目标视图的id
     */
    public static int locate(int mySeq, int seq) {
        // Adding PLAYER_COUNT keeps the value non-negative when seq is below mySeq; for example,
        // mySeq 5 and seq 2 give PLAYER_COUNT - 3.
        int location = (seq - mySeq + GameInfoReadOnlyService.PLAYER_COUNT) % GameInfoReadOnlyService.PLAYER_COUNT;
        return GameUiStateService.POSITIONS[location];
    }
}
