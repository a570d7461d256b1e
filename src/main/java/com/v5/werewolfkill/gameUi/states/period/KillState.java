/*
 * Sends a kill request for a tapped head whose seat number passes checkSeq; on success earlier
 * marks are cleared and the head is marked as aimed with a red background, on failure a network
 * error is reported.
 */
package com.v5.werewolfkill.gameUi.states.period;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

import lombok.Data;

@Data
public class KillState extends PeriodState {
    private static final String TAG = KillState.class.getSimpleName();

    public KillState(List<Player> allPlayer) {
        super(allPlayer);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        if (checkSeq(headView.getSeq())) {
            // The effect plays before the request is sent, so it sounds even when the server
            // reports failure.
            MediaHandler.getInstance().playOnceEffectMusic("wolfKill.mp3");
            getUserActionService().killPerson(headView.getSeq(), (isSuccess, players) -> {
                if (isSuccess) {
                    clearService.clear();
                    headView.aimed(true);
                    headView.setBackGround(Background.RED);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }
}
