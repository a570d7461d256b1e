/*
 * Handles a tap that passes the emblem: for a listed seq it asks the user action service to
 * transfer it. On success it marks that head as sergeant on a green background and reports
 * after(false). On failure it shows a network error.
 */
package com.v5.werewolfkill.gameUi.states.immidate;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

public class EmblemTransState extends ImmidateState {
    public final static String TAG = EmblemTransState.class.getSimpleName();

    public EmblemTransState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope: ");
        // Taps on seqs outside the player list do nothing, and no error is shown.
        if (checkSeq(headView.getSeq())) {
            getUserActionService().transEmblem(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    headView.sergeant(true);
                    headView.setBackGround(Background.GREEN);
                    resultService.after(false);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }

    }
}
