/*
 * Handles the room owner leaving. copeMessage stores the new owner id in gameInfoService and
 * queues a UiState that empties the departed user's seat and marks the new owner's seat. The owner
 * id must be stored first, because changeUi reads the new owner back through getRoomOwnerPlayer.
 * When gameInfoService reports the local player as master, the settings and master-ready controls
 * are shown.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tencent.bugly.crashreport.CrashReport;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.net.base.User;
import com.v5.werewolfkill.util.MsgUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RoomOwnerExitAction extends RoomMatchMessage {

    public final static String ACTION = "room_owner_exit";

    private static final String TAG = RoomOwnerExitAction.class.getSimpleName();

    User user;

    @SerializedName("room_owner")
    String roomOwner;

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        // With no new owner id, no state or UI changes; the message is reported to Bugly as a
        // caught exception whose text is the Lombok toString of all fields.
        if(TextUtils.isEmpty(roomOwner)) {
            CrashReport.postCatchedException(new Exception(this.toString()));
        } else {

            gameInfoService.setRoomOwner(roomOwner);

            UiController.getInstance().goState(new MyRoomOwnerExitImp());
        }
    }

    class MyRoomOwnerExitImp implements UiState {
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");

            // The log line and the seat update read nickName and seq from the user field of the
            // departed user.
            uiStateService.showLog(ACTION + " " + roomOwner + " " + user.getNickName());

            uiStateService.userState(LocateUtil.locate(gameInfoService.getUserSeq(), user.getSeq()), GameUiStateService.USER_STATE_EMPTY);

            Player newOwner = gameInfoService.getRoomOwnerPlayer();
            // If no Player matches the new owner, only the departed user's seat is cleared.
            if(newOwner != null) {
                int newOwnerPosition = LocateUtil.locate(gameInfoService.getUserSeq(), newOwner.getSeq());
                uiStateService.userState(newOwnerPosition, GameUiStateService.USER_STATE_MASTER);
                // The new owner's seat gets the master mark and loses its ready mark.
                uiStateService.clearUserState(newOwnerPosition, GameUiStateService.USER_STATE_READY);
                // The owner-only controls are shown only in this case; nothing here hides them for
                // other players.
                if(gameInfoService.isMaster()) {
                    uiStateService.showSetting();
                    uiStateService.showMasterReady();
                }
            }
        }
    }
}
