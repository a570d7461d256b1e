/*
 * Handles a tap that guards a player: for a listed seq it calls guardPerson. On success it reports
 * after(true), turns the head green and plays a one-shot guard sound. On failure it shows a
 * network error.
 */
package com.v5.werewolfkill.gameUi.states.immidate;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

public class GuardState extends ImmidateState {
    private static final String TAG = GuardState.class.getSimpleName();

    public GuardState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        // An unlisted seq is ignored, so neither the action service nor the result service is
        // called.
        if (checkSeq(headView.getSeq())) {
            getUserActionService().guardPerson(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    resultService.after(true);
                    headView.setBackGround(Background.GREEN);
                    MediaHandler.getInstance().playOnceEffectMusic("guardProvide.mp3");
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }

    }
}
