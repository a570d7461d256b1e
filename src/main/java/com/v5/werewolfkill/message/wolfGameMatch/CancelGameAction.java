/*
 * Handles the cancel_game action by clearing all game state through sysLogicService, but only when
 * the message's roomId matches the controller's current room.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import com.v5.werewolfkill.message.MessageController;

public class CancelGameAction extends GameMatchMessage {

    public final static String ACTION = "cancel_game";

    @Override
    protected void copeMessage() {
        // 判断房间号是不是当前房间
        if (MessageController.getInstance().isRoomId(roomId)) {
            // 重置游戏的所有状态值
            sysLogicService.clearContext();
        }
    }
}
