/*
 * Handles the game_again action, which moves the client into a new room after a game. Gson maps
 * the annotated fields by their JSON names. filterRoomId records new_room_id as the current room.
 * copeMessage then resets game info, stores the room details and each player, and records the
 * local user's seat. Finally it asks UiController to enter MyGameAgainImp, which switches the UI
 * back to the room period and marks the owner's seat.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.message.wolfRoomMatch.RoomUtil;
import com.v5.werewolfkill.net.base.User;
import com.v5.werewolfkill.util.MsgUtil;

public class GameAgainAction extends GameActionMessage {
    public static final String ACTION = "game_again";
    private static final String TAG = GameAgainAction.class.getSimpleName();
    /**
     * 房间号
     */
    @SerializedName("room_no")
    int roomNo;
    /**
     * 新的房间号
     */
    @SerializedName("new_room_id")
    String newRoomId;
    /**
     * 组id
     */
    @SerializedName("group_id")
    String groupId;
    /**
     * 房间创建者id
     */
    @SerializedName("room_owner")
    String roomOwner;
    /**
     * 房间创建者位置
     */
    @SerializedName("room_owner_seq")
    String roomOwnerSeq;
    String type;
    String zone;

    User[] users;

    /**
     * Replaces the usual room check: it stores newRoomId in MessageController as the current room
     * and always returns true, so this message is accepted whatever room id it carries.
     */
    @Override
    protected boolean filterRoomId() {
        MessageController.getInstance().setRoomId(newRoomId);
        return true;
    }


    @Override
    protected void copeMessage() {
        super.copeMessage();
        MsgUtil.log(TAG, "copeMessage() called");
        // With a null users array, nothing is reset and no UI state change is requested.
        if (users != null) {
            /**
             * 重置游戏数据
             */
            gameInfoService.clearData();
            /**
             * 设置组id
             */
            gameInfoService.setGroupId(groupId);
            /**
             * 设置房间No
             */
            gameInfoService.setRoomNo(roomNo);
            /**
             * 设置房间主人id
             */
            gameInfoService.setRoomOwner(roomOwner);


            gameInfoService.setRoomType(RoomUtil.roomType(type));
            gameInfoService.setZone(zone);
            /**
             * 添加用户，并且设置自己的座位
             */
            WolfConfigHandler handler = WolfConfigHandler.getInstance(WolfApp.getApp());
            String myId = handler.getUserId();
            // Every user is added as a player. The seat is recorded only for the entry whose id
            // equals the locally stored user id, so if none matches, no seat is set here.
            for (User user : users) {
                gameInfoService.addPlayer(user.trans());
                // TextUtils.equals treats two nulls as equal. For example, with myId "u7" and
                // users u3 and u7, only u7's seq is stored.
                if (TextUtils.equals(myId, user.getId())) {
                    gameInfoService.setUserSeq(user.getSeq());
                }
            }
            // The UI change comes after all players and the user seat are stored, because
            // MyGameAgainImp reads the room owner and user seq from gameInfoService.
            UiController.getInstance().goState(new MyGameAgainImp());
        }
    }


    /**
     * Declared as an inner class so changeUi can reach the enclosing message's gameInfoService
     * when UiController applies the state.
     */
    class MyGameAgainImp implements UiState {


        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");
            //移除游戏结束
            uiStateService.clearUserState(14);
            /**
             * 设置阶段
             */
            uiStateService.periodChange(GameUiStateService.PERIOD_ROOM);
            uiInformService.setBooleanWindow(R.drawable.room_speak_hint, -1, -1);
            //设置房主状态
            Player roomOwnerPlayer = gameInfoService.getRoomOwnerPlayer();
            // locate turns the owner's absolute seat into a position relative to the local user's
            // seat, and userState works with that relative position.
            int roomOwnerPosition = LocateUtil.locate(gameInfoService.getUserSeq(), roomOwnerPlayer.getSeq());
            uiStateService.userState(roomOwnerPosition, GameUiStateService.USER_STATE_MASTER);
        }
    }
}
