/*
 * Handles the sheriff badge vote click. When checkSeq accepts the seat and the head is a
 * SimpleHeadView, it calls voteForSergeant. On success it clears the marks and sets a green
 * background; otherwise it shows a network error.
 */
package com.v5.werewolfkill.gameUi.headStates.period;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 警长警徽
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SergeantState extends PeriodState {
    private static final String TAG = SergeantState.class.getSimpleName();

    public SergeantState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");

        // Because of the instanceof test, clicks on other head view types are ignored with no
        // feedback, even when the seat is valid. The cast inside the callback depends on this
        // check.
        if (checkSeq(headView.getSeq()) && headView instanceof SimpleHeadView) {
            getUserActionService()
                    .voteForSergeant(headView.getSeq(), isSuccess -> {
                        if (isSuccess) {
                            clearService.clear();
                            ((SimpleHeadView) headView).setBackGround(Background.GREEN);
                        } else {
                            getErrorService().error("网络连接错误");
                        }
                    });
        }
    }
}
