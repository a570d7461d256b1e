/*
 * Sends an execution vote for a tapped head whose seat number passes checkSeq; a successful reply
 * clears earlier marks and turns the head red, a failed one reports a network error.
 */
package com.v5.werewolfkill.gameUi.states.period;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

public class ExecuteState extends PeriodState {
    private static final String TAG = ExecuteState.class.getSimpleName();

    public ExecuteState(List<Player> allPlayer) {
        super(allPlayer);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        if (checkSeq(headView.getSeq())) {
            getUserActionService().voteForExecution(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    // clear runs first so that whatever it resets cannot undo the red background
                    // set next.
                    clearService.clear();
                    headView.setBackGround(Background.RED);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }
}
