/*
 * Base for head-click states: each subclass's cope reacts to a tapped head view, and checkSeq lets
 * it act only when the tapped seq belongs to a player in the list given at construction. The
 * action service comes from LogicControllerFactory, while the error service is assigned later
 * through the Lombok-generated setter.
 */
package com.v5.werewolfkill.gameUi.states;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameUi.states.service.ErrorService;
import com.v5.werewolfkill.views.head.AbstractHeadView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;

@Data
public abstract class ClickState {

    List<Player> players;
    ErrorService errorService;
    UserActionService userActionService;

    public ClickState(List<Player> players) {
        this.players = players;
        this.userActionService = LogicControllerFactory.generateUserActionDao();
    }

    /**
     * 使用该方法进行，状态响应之后，逻辑操作
     */
    public abstract void cope(AbstractHeadView view);


    /**
     * Rebuilds a set of every player's seq on each call and tests membership; for example, players
     * with seqs 1, 3 and 5 accept 3 and reject 2, and an empty list rejects every seq.
     */
    protected boolean checkSeq(int seq) {
        Set<Integer> aliveUsers = new HashSet<>();
        for (Player player : players) {
            aliveUsers.add(player.getSeq());
        }
        return aliveUsers.contains(seq);
    }
}
