/*
 * Handles a speak message that carries the speaking order. copeMessage drops messages with no
 * order or for another room, records the step id, and then queues a UiState whose changeUi draws
 * each user flagged as speaking. For such a speaker it starts the countdown, switches the seat
 * from candidate to speaking and shows their video. It then sets gameInfoService's speaking flag
 * and the want-speak button depending on whether the speaker is the local player.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.net.base.StatusUser;
import com.v5.werewolfkill.util.MsgUtil;

public class SpeakAction extends GameMatchMessage {

    public final static String ACTION = "speak";

    private static final String TAG = SpeakAction.class.getSimpleName();

    @SerializedName("room_no")
    int roomNo;
    @SerializedName("speak_order")
    StatusUser[] speakOrder;
    @SerializedName("step_id")
    String stepId;

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        // changeUi iterates speakOrder without checking it, so this guard must stay ahead of the
        // goState call.
        if (speakOrder == null || speakOrder.length == 0) {
            return;
        }

        // The step id is recorded only for the current room; a message for another room changes
        // nothing.
        if (roomNo != gameInfoService.getRoomNo()) {
            return;
        }
        gameInfoService.setStepId(stepId);
        UiController.getInstance().goState(new MySpeakImp());
    }

    class MySpeakImp implements UiState {
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {

            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");

            uiStateService.clearUserState(4);

            // Every entry flagged as speaking is handled in order, and the loop stops at the first
            // one that is the local player.
            for (StatusUser statusUser : speakOrder) {
                if (statusUser.isSpeaking()) {
                    uiStateService.showLog(statusUser.getUserSeq() + " " + statusUser.getGoing());

                    Player player = gameInfoService.getPlayer(statusUser.getUserSeq());
                    // A speaker with no matching Player in gameInfoService is only logged, with no
                    // countdown, seat change or flag update.
                    if (player != null) {
                        uiInformService.countDown(statusUser.getDuring());

                        int location = LocateUtil.locate(gameInfoService.getUserSeq(), statusUser.getUserSeq());
                        uiStateService.userState(location, GameUiStateService.USER_STATE_SPEAK);
                        uiStateService.clearUserState(location, GameUiStateService.USER_STATE_CANDIDATE);

                        boolean isMe = gameInfoService.isMe(statusUser.getUserSeq());

                        // Only the local player's window gets the speak_over drawable; for anyone
                        // else, -1 is passed in that slot.
                        uiInformService.setVideoWindow(player.getId(), player.getVideoUrl(), -1, isMe ? R.drawable.speak_over : -1);

                        // The break leaves speaking true, and later entries in speakOrder are not
                        // examined.
                        if (isMe) {
                            uiStateService.showWantSpeak(-1);
                            gameInfoService.setSpeaking(true);
                            break;
                        }

                        // Reached only for another player: if the local player had been flagged as
                        // speaking, the want-speak button comes back before the flag is cleared.
                        if (gameInfoService.isSpeaking() && !isMe) {
                            uiStateService.showWantSpeak(R.drawable.want_speak);
                        }
                        gameInfoService.setSpeaking(false);
                    }
                }
            }
        }
    }
}
