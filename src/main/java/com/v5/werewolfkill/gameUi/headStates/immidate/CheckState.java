/*
 * Sends a checkPerson request for the clicked seat through the user-action service. On success it
 * reports to the result service, and for a SimpleHeadView it first shows a good or bad badge,
 * turns the background green and, if effect music is on in the app config, plays the check sound
 * once. A failed call only raises a network error through the error service.
 */
package com.v5.werewolfkill.gameUi.headStates.immidate;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

public class CheckState extends ImmidateState {

    private static final String TAG = CheckState.class.getSimpleName();
    public CheckState(List<Player> players) {
        super(players);
    }



    /**
     * 验人
     */
    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");
        // No request is sent unless checkSeq accepts the clicked seat number.
        if (checkSeq(headView.getSeq())) {
            getUserActionService().checkPerson(headView.getSeq(), (isSuccess, role) -> {
                if (isSuccess) {
                    //验到玩家
                    if (headView instanceof SimpleHeadView) {
                        // Only WEREWOLF maps to BADPERSON; any other returned role, such as a
                        // witch, shows as GOODPERSON, so the head reveals a side rather than a
                        // role.
                        headView.showRole(role == Role.WEREWOLF ? Role.BADPERSON : Role.GOODPERSON);
                        headView.setBackGround(Background.GREEN);
                        //验人音效
                        WolfConfigHandler handler=WolfConfigHandler.getInstance(WolfApp.getApp());
                        if(handler.getEffectMusic()) {
                            MediaHandler.getInstance().playOnceEffectMusic("prophetCheck.mp3");
                        }
                    }
                    this.resultService.after(role == Role.GOODPERSON);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }

}
