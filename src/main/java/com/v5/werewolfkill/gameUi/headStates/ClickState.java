/*
 * Base for head-click states. Each state holds its allowed targets either as seat numbers or as
 * players, along with a user-action service taken from the factory, and subclasses define what a
 * click on a head view does.
 */
package com.v5.werewolfkill.gameUi.headStates;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameUi.headStates.service.ErrorService;
import com.v5.werewolfkill.views.head.AbstractHeadView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;

@Data
abstract public class ClickState {
    List<Integer> seqs;
    List<Player> players;
    ErrorService errorService;
    UserActionService userActionService;

    /**
     * The random flag is not stored in this state.
     */
    public ClickState(List<Integer> seqs, boolean random) {
        this.seqs = seqs;
        this.userActionService = LogicControllerFactory.generateUserActionDao();
    }

    public ClickState(List<Player> players) {
        this.players = players;
        this.userActionService = LogicControllerFactory.generateUserActionDao();
    }

    /**
     * A non-empty seqs list takes priority over players; for example, seqs [1, 3] makes
     * checkSeq(3) true. When seqs is null or empty, seats are read from players, so players must
     * then be non-null.
     */
    protected boolean checkSeq(int seq) {
        if (seqs != null && seqs.size() > 0) {
            Set<Integer> tmp = new HashSet<>(seqs);
            return tmp.contains(seq);
        } else {
            Set<Integer> tmp = new HashSet<>();
            for (Player player : players) {
                tmp.add(player.getSeq());
            }
            return tmp.contains(seq);
        }
    }

    public abstract void cope(AbstractHeadView headView);


}
