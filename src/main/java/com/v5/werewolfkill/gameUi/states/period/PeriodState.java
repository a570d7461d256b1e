/*
 * Base for tap-driven period states, holding the ClearService that the execute, kill and sergeant
 * states call after a successful request; @Data generates its setter.
 */
package com.v5.werewolfkill.gameUi.states.period;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.states.ClickState;
import com.v5.werewolfkill.gameUi.states.service.ClearService;

import java.util.List;

import lombok.Data;

@Data
public abstract class PeriodState extends ClickState {
    ClearService clearService;

    public PeriodState(List<Player> allPlayer) {
        super(allPlayer);
    }
}
