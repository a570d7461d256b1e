/*
 * Handles a wolf's kill choice when a head is clicked. If checkSeq accepts the seat, it may play a
 * kill sound effect and then asks the user action service to kill that seat. On success it clears
 * the marks, marks the head as aimed with a red background, and posts a chat message suggesting
 * that seat. On failure it shows a network error.
 */
package com.v5.werewolfkill.gameUi.headStates.period;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.message.wolfUserDefine.UserMessage;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class KillState extends PeriodState {
    private static final String TAG = KillState.class.getSimpleName();

    public KillState(List<Player> players) {
        super(players);
    }

    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");

        if (checkSeq(headView.getSeq())) {
            WolfConfigHandler wolfConfigHandler = WolfConfigHandler
                    .getInstance(WolfApp.getApp());
            // The sound plays before the request is sent, so it is heard even when the kill call
            // later fails.
            if (wolfConfigHandler.getEffectMusic()) {
                MediaHandler
                        .getInstance().playOnceEffectMusic("wolfKill.mp3");

            }

            getUserActionService()
                    .killPerson(headView.getSeq(), (isSuccess, players) -> {
                        if (isSuccess) {
                            clearService.clear();
                            headView.aimed(true);
                            headView.setBackGround(Background.RED);
                            // The user id comes from the config handler fetched before the
                            // request. The players list passed to the callback is not used here.
                            copeMessage(wolfConfigHandler.getUserId(), headView.getSeq());
                        } else {
                            getErrorService().error("网络连接错误");
                        }
                    });
        }
    }

    /**
     * Builds a non-anonymous message on channel 3 with the seat number in its text; for example,
     * aimSeq 5 puts 5 between the two text parts. It is sent without any callback, so a failed
     * send is not reported here.
     */
    private void copeMessage(String userId, int aimSeq) {
        UserMessage userMessage = UserMessage.builder()
                .channel(3)
                .isAnonymous(false)
                .text("建议刀" + aimSeq + "号玩家")
                .userId(userId)
                .build();

        getUserActionService().sendMsg(userMessage);
    }
}
