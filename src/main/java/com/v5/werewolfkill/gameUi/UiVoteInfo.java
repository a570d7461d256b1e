/*
 * Carries a vote result to the UI: the top-voted players, who voted for whom, a dialog theme and
 * the chosen sergeant seat; Lombok generates the accessors, the builder and both constructors.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.dialog.InfoWordsDialog;
import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.HashMap;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ui层需要用到的投票信息
 */

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UiVoteInfo {
    // 得票最高的人
    List<Player> highPlayers;
    // 投票信息(被投人-》谁投的)
    HashMap<Player, List<Player>> voteInfo;
    /**
     * Theme of type InfoWordsDialog.THEME that goes with this vote result.
     */
    InfoWordsDialog.THEME theme;
    // 选取的警长身份
    int sergeantSeq;

}
