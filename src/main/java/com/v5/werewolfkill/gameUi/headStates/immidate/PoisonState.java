/*
 * Sends a poisonPerson request for a clicked seat that checkSeq accepts. On success it reports
 * true to the result service, turns the head red and plays the poison sound if effect music is on
 * in the app config. A failure raises a network error.
 */
package com.v5.werewolfkill.gameUi.headStates.immidate;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

import lombok.Data;

@Data
public class PoisonState extends ImmidateState {
    private static final String TAG = PoisonState.class.getSimpleName();

    public PoisonState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");
        // A seat rejected by checkSeq sends nothing and gets no feedback here.
        if (checkSeq(headView.getSeq())) {
            getUserActionService().poisonPerson(headView.getSeq(), success -> {
                if (success) {
                    this.resultService.after(true);
                    //选中毒人
                    headView.setBackGround(Background.RED);
                    WolfConfigHandler handler=WolfConfigHandler.getInstance(WolfApp.getApp());
                    // Only the sound depends on this setting; the result report and the red
                    // background happen either way.
                    if(handler.getEffectMusic()) {
                        //毒人音效
                        MediaHandler.getInstance().playOnceEffectMusic("witchMedicine.mp3");
                    }
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }

}
