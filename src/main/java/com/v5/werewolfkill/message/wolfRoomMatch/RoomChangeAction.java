/*
 * Handles a room-change message. It converts the type string with RoomUtil.roomType and stores the
 * result on gameInfoService right away, in copeMessage. It then queues a UiState whose changeUi
 * refreshes the room info display from the same type.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.util.MsgUtil;

public class RoomChangeAction extends RoomMatchMessage {

    public final static String ACTION = "room_change";

    private static final String TAG = RoomChangeAction.class.getSimpleName();

    @SerializedName("room_owner")
    String roomOwner;

    String type;

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        // The type is stored before the UI step is queued, so game state is already current when
        // the display is refreshed.
        gameInfoService.setRoomType(RoomUtil.roomType(type));

        UiController.getInstance().goState(new MyRoomChangeImp());
    }

    class MyRoomChangeImp implements UiState {
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");


            // The type string is converted again rather than read back from gameInfoService; both
            // calls see the same field.
            uiInformService.roomInfo(RoomUtil.roomType(type));
        }
    }
}
