/*
 * Handles a tap during a check: for a listed seq it asks the user action service to check that
 * player. On success a SimpleHeadView shows the returned role on a green background with a sound,
 * and the result service learns whether the role is GOODPERSON. On failure the error service
 * reports a network error.
 */
package com.v5.werewolfkill.gameUi.states.immidate;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

public class CheckState extends ImmidateState {
    private static final String TAG = CheckState.class.getSimpleName();

    public CheckState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        if (checkSeq(headView.getSeq())) {
            getUserActionService().checkPerson(headView.getSeq(), (isSuccess, role) -> {
                if (isSuccess) {
                    // Other head view types skip the display but still report the result below.
                    if (headView instanceof SimpleHeadView) {
                        ((SimpleHeadView) headView).prophetRole(role);
                        headView.setBackGround(Background.GREEN);
                        MediaHandler.getInstance().playOnceEffectMusic("prophetCheck.mp3");
                    }
                    // resultService must be set before any tap reaches this point.
                    resultService.after(role == Role.GOODPERSON);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }

    }
}
