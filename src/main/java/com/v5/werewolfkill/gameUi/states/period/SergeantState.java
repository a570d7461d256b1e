/*
 * Sends a sergeant vote for a tapped simple head whose seat number passes checkSeq; on success
 * earlier marks are cleared, the head shows its sergeant vote and turns green, on failure a
 * network error is reported.
 */
package com.v5.werewolfkill.gameUi.states.period;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

import lombok.Data;

@Data
public class SergeantState extends PeriodState {
    private static final String TAG = SergeantState.class.getSimpleName();

    public SergeantState(List<Player> allPlayer) {
        super(allPlayer);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        Log.d(TAG, "cope() called with: headView = [" + headView + "]");
        // Only SimpleHeadView has voteSergeant, so other head types are ignored before any request
        // is sent.
        if (checkSeq(headView.getSeq()) && headView instanceof SimpleHeadView) {
            getUserActionService().voteForSergeant(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    clearService.clear();
                    SimpleHeadView hv = (SimpleHeadView) headView;
                    hv.voteSergeant(true);
                    hv.setBackGround(Background.GREEN);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }
}
