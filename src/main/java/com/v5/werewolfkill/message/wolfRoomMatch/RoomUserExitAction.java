/*
 * Handles a room-exit message: when it carries a user, it hands UiController a UiState whose
 * changeUi branches on type. Type 1 marks the leaving player's seat empty and removes them from
 * game info. Type 2 does the same when another player was kicked; if the current player was
 * kicked, it shows a toast, calls mySleep, clears all game data and returns to the main screen.
 * Any other type only logs.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.net.base.User;
import com.v5.werewolfkill.util.MsgUtil;

public class RoomUserExitAction extends RoomMatchMessage {
    public static final String ACTION = "room_user_exit";
    private static final String TAG = RoomUserExitAction.class.getSimpleName();
    /**
     * user names the player who left; type picks the branch in changeUi (1 left on their own, 2
     * kicked by the owner, anything else ignored).
     */
    User user;
    int type;

    @Override
    protected void copeMessage() {
        MsgUtil.log(TAG, "copeMessage() called");
        // With a null user there is no seat to update, so no UI state is scheduled at all.
        if (user != null) { //房间信息变化
            // The UiState is an inner class, so changeUi reads user and type from this message
            // when UiController applies it.
            UiController.getInstance().goState(new MyRoomExitImp());
        }
    }

    class MyRoomExitImp implements UiState {
        
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");
            uiStateService.showLog("room_user_exit " + user.getNickName() + " " + user.getId());
            switch (type) {
                case 1:// 用户自己离开
                    // Both my own player and the leaver must be in game info to compute the seat;
                    // if either is missing, nothing changes and no toast is shown.
                    Player mPlayer = gameInfoService.getMyself();
                    if (mPlayer != null) {
                        Player leavePlayer = gameInfoService.getPlayer(user.getId());
                        if (leavePlayer != null) {
                            // The seat is emptied before removePlayer because the leaver's seq is
                            // read from the Player still held in game info.
                            uiStateService.userState(LocateUtil.locate(mPlayer.getSeq(), leavePlayer.getSeq()), GameUiStateService.USER_STATE_EMPTY);
                            gameInfoService.removePlayer(user.trans());
                            uiInformService.toast(user.getNickName() + "玩家离开房间");
                        }
                    }
                    break;
                case 2://被踢出房间
                    if (gameInfoService.isMe(user.getId())) {//自己被踢出房间
                        uiInformService.toast("您已被房主踢出房间");
                        MessageController.getInstance().mySleep();
                        gameInfoService.clearData();
                        uiStateService.toMain();
                    } else { //被踢出的是别人
                        Player myPlayer = gameInfoService.getMyself();
                        if (myPlayer != null) {
                            Player kickPlayer = gameInfoService.getPlayer(user.getId());
                            if (kickPlayer != null) {
                                // Same order as the voluntary-leave case: the seat location uses
                                // the kicked player's seq before they are removed.
                                uiStateService.userState(LocateUtil.locate(myPlayer.getSeq(), kickPlayer.getSeq()), GameUiStateService.USER_STATE_EMPTY);
                                gameInfoService.removePlayer(user.trans());
                                uiInformService.toast(user.getNickName() + "被房主踢出房间");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
