/*
 * Sends a guardPerson request for a clicked seat that checkSeq accepts. On success it reports true
 * to the result service, turns the head green and, if effect music is enabled in the app config,
 * plays the guard sound once. A failed call only raises a network error through the error service.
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

/**
 * 选人守护
 */
public class GuardState extends ImmidateState {

    private static final String TAG = GuardState.class.getSimpleName();

    public GuardState(List<Player> players) {
        super(players);
    }


    /**
     * 选人守护
     */
    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");
        if (checkSeq(headView.getSeq())) {
            getUserActionService().guardPerson(headView.getSeq(), success -> {
                if (success) {
                    // The result is reported before the background and sound change.
                    this.resultService.after(true);
                    //选中守人
                    headView.setBackGround(Background.GREEN);
                    WolfConfigHandler handler=WolfConfigHandler.getInstance(WolfApp.getApp());
                    // Only the sound depends on this setting; the result report and the green
                    // background happen either way.
                    if(handler.getEffectMusic()) {
                        //守人音效
                        MediaHandler.getInstance().playOnceEffectMusic("guardProvide.mp3");
                    }
                } else {
                    getErrorService().error("网络连接错误");
                }
            });
        }
    }


}
