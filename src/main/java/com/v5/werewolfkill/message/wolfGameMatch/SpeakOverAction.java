/*
 * Handles the end of a user's speech. Only for the current room, it queues a UiState that removes
 * the speaking mark from that user's seat, empties the video window and shows the speaking hint.
 * It also restores the want-speak button, sets the countdown to zero and clears gameInfoService's
 * speaking flag.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.util.MsgUtil;

public class SpeakOverAction extends GameMatchMessage {

    public final static String ACTION = "speak_over";

    private static final String TAG = SpeakOverAction.class.getSimpleName();

    @SerializedName("room_no")
    int roomNo;
    @SerializedName("user_seq")
    int userSeq;

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        // A message for another room is dropped without touching the UI.
        if(gameInfoService.getRoomNo() == roomNo) {
            UiController.getInstance().goState(new MySpeakOverImp());
        }
    }

    class MySpeakOverImp implements UiState {
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");

            uiStateService.showLog(ACTION);

            int location = LocateUtil.locate(gameInfoService.getUserSeq(), userSeq);
            // Only the speaking mark is removed, at the seat found from the local player's
            // sequence and the finished speaker's.
            uiStateService.clearUserState(location, GameUiStateService.USER_STATE_SPEAK);

            uiInformService.setVideoWindow(null, null, -1, -1);
            uiInformService.setBooleanWindow(R.drawable.room_speak_hint, -1, -1);
            uiStateService.showWantSpeak(R.drawable.want_speak);
            uiInformService.countDown(0);
            // Unlike SpeakAction, this clears the flag whoever userSeq names.
            gameInfoService.setSpeaking(false);
        }
    }
}
