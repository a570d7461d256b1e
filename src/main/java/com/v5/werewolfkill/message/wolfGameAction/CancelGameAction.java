/*
 * Handles the cancel_game action. After the base GameActionMessage handling, it clears the logic
 * service context, but only when the message's roomId is the room MessageController holds as
 * current.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.util.MsgUtil;

public class CancelGameAction extends GameActionMessage {
    public static final String ACTION = "cancel_game";
    private static final String TAG = CancelGameAction.class.getSimpleName();

    @Override
    protected void copeMessage() {
        super.copeMessage();
        MsgUtil.log(TAG, "copeMessage() called");
        /**
         * 清空数据
         */
        if (MessageController.getInstance().isRoomId(roomId)) {
            sysLogicService.clearContext();
        }
    }
}
