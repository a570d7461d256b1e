/*
 * Handles a tap that fires at a player: for a listed seq it calls firePerson. On success it
 * reports after(true) and turns the head red, and on failure it shows a network error.
 */
package com.v5.werewolfkill.gameUi.states.immidate;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

import lombok.Data;

@Data
public class FireState extends ImmidateState {

    private static final String TAG = FireState.class.getSimpleName();

    public FireState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        if (checkSeq(headView.getSeq())) {
            getUserActionService().firePerson(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    // The result is reported before the background turns red, so code run by after
                    // still sees the old background.
                    resultService.after(true);
                    headView.setBackGround(Background.RED);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }
}
