/*
 * Sends a firePerson request for a clicked seat that checkSeq accepts. On success it reports true
 * to the result service and turns the head red; on failure it raises a network error.
 */
package com.v5.werewolfkill.gameUi.headStates.immidate;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

import lombok.Data;

/**
 * 狼人放死
 */
@Data
public class FireState extends ImmidateState {

    private static final String TAG = FireState.class.getSimpleName();

    public FireState(List<Player> players) {
        super(players);
    }


    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");

        if (checkSeq(headView.getSeq())) {
            //当前选中的座位
            getUserActionService().firePerson(headView.getSeq(), success -> {
                if (success) {
                    // The result goes out before the head turns red, so anything after() triggers
                    // runs before the view changes.
                    this.resultService.after(true);

                    //选中
                    headView.setBackGround(Background.RED);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }
}
