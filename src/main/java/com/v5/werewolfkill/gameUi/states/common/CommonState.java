/*
 * Click state with no game action: cope passes the tapped head's seq to the callback registered
 * through setPersonInfoCallback, without checking it against the player list.
 */
package com.v5.werewolfkill.gameUi.states.common;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.states.ClickState;
import com.v5.werewolfkill.views.head.AbstractHeadView;

import java.util.List;

import lombok.Data;
import lombok.Getter;

@Data
public class CommonState extends ClickState {

    @Getter
    private PersonInfoCallback personInfoCallback;

    public void setPersonInfoCallback(PersonInfoCallback personInfoCallback) {
        this.personInfoCallback = personInfoCallback;
    }

    public CommonState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        // With no callback registered, a tap is ignored.
        if (personInfoCallback != null) {
            personInfoCallback.person(headView.getSeq());
        }
    }
    public interface  PersonInfoCallback {
        void person(int seq);
    }
}
