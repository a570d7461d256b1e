/*
 * Sends a transEmblem request for a clicked seat that checkSeq accepts. On success it marks that
 * head as sergeant, turns it green and reports false to the result service; on failure it raises a
 * network error.
 */
package com.v5.werewolfkill.gameUi.headStates.immidate;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

public class EmblemTransState extends ImmidateState {
    public static final String TAG = EmblemTransState.class.getSimpleName();
    public EmblemTransState(List<Player> players) {
        super(players);
    }


    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope: ");
        // A seat rejected by checkSeq sends nothing and gets no feedback here.
        if (checkSeq(headView.getSeq())) {
            getUserActionService().transEmblem(headView.getSeq(), isSuccess -> {
                if(isSuccess){
                    headView.sergeant(true);
                    headView.setBackGround(Background.GREEN);
                    this.resultService.after(false);
                }else{
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }
}
