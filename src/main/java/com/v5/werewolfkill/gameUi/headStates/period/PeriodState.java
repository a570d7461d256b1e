/*
 * Shared base for the voting-period click states. It adds the ClearService that every subclass's
 * cope calls on success without a null check, so it must be set before the first successful vote.
 */
package com.v5.werewolfkill.gameUi.headStates.period;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.headStates.ClickState;
import com.v5.werewolfkill.gameUi.headStates.service.ClearService;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = false)
public abstract class PeriodState extends ClickState {
    @Setter
    ClearService clearService;

    public PeriodState(List<Integer> alives, boolean canCabForEmpty) {
        super(alives, canCabForEmpty);
    }

    public PeriodState(List<Player> players) {
        super(players);
    }
}
