/*
 * Handles a tap that poisons a player: for a listed seq it calls poisonPerson. On success it
 * reports after(true), turns the head red and plays a one-shot witch sound. On failure it shows a
 * network error.
 */
package com.v5.werewolfkill.gameUi.states.immidate;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

import lombok.Data;

@Data
public class PoisonState extends ImmidateState {
    private static final String TAG = PoisonState.class.getSimpleName();

    public PoisonState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        if (checkSeq(headView.getSeq())) {
            // The head view and result service change only inside this callback, once poisonPerson
            // reports whether it succeeded.
            getUserActionService().poisonPerson(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    resultService.after(true);
                    headView.setBackGround(Background.RED);
                    MediaHandler.getInstance().playOnceEffectMusic("witchMedicine.mp3");
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }

    }
}
