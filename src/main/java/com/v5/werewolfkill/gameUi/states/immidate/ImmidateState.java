/*
 * Base for click states whose outcome is reported through a ResultService. Callers must set it
 * before any tap, because the subclasses call it with no null check.
 */
package com.v5.werewolfkill.gameUi.states.immidate;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.states.ClickState;
import com.v5.werewolfkill.gameUi.states.service.ResultService;

import java.util.List;

import lombok.Data;
import lombok.Getter;

@Data
public abstract class ImmidateState extends ClickState {

    @Getter
    ResultService resultService;

    public void setResultService(ResultService resultService) {
        this.resultService = resultService;
    }

    public ImmidateState(List<Player> players) {
        super(players);
    }
}
