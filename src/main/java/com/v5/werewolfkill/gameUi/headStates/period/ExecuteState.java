/*
 * Handles a click on a player's head during the execution vote. If checkSeq accepts the clicked
 * seat number, it asks the user action service to vote for that seat. On success it clears the
 * marks through clearService and turns the head red; on failure it shows a network error message.
 */
package com.v5.werewolfkill.gameUi.headStates.period;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

public class ExecuteState extends PeriodState {
    private static final String TAG = ExecuteState.class.getSimpleName();

    public ExecuteState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");

        if (checkSeq(headView.getSeq())) {
            getUserActionService()
                    .voteForExecution(headView.getSeq(), isSuccess -> {
                        if (isSuccess) {
                            // clearService is only set through the setter from PeriodState, so if
                            // it was never set this line throws a NullPointerException inside the
                            // callback.
                            clearService.clear();
                            headView.setBackGround(Background.RED);
                        } else {
                            getErrorService().error("网络连接错误");
                        }
                    });
        }
    }
}
