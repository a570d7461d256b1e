/*
 * A click state that reports the clicked head's seat to an optional callback instead of acting on
 * a target.
 */
package com.v5.werewolfkill.gameUi.headStates.common;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.headStates.ClickState;
import com.v5.werewolfkill.views.head.AbstractHeadView;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommonState extends ClickState {

    private PersonInfoCallback personInfoCallback;

    public CommonState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        // With no callback set, clicks are silently ignored. The seat is not passed through
        // checkSeq, so a click on any head is reported.
        if (personInfoCallback != null) {
            personInfoCallback.person(headView.getSeq());
        }
    }

    public void setPersonInfoCallback(PersonInfoCallback personInfoCallback) {
        this.personInfoCallback = personInfoCallback;
    }

    /**
     * Receives the seat number of the clicked head.
     */
    public interface PersonInfoCallback {
        void person(int seq);
    }
}
