/*
 * Handles an apply-to-speak message by queueing a UiState on UiController; when that state runs,
 * it marks each seat listed in userSeq as a candidate and sets the want-speak button. copeMessage
 * only schedules the work, so userSeq is read later inside changeUi through the inner class's
 * reference to this message. Each seat position comes from LocateUtil.locate, given the local
 * player's sequence and the listed one.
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

import java.util.Arrays;

public class ApplySpeakAction extends GameMatchMessage {

    public final static String ACTION = "apply_speak";

    private static final String TAG = ApplySpeakAction.class.getSimpleName();

    @SerializedName("user_seq")
    Integer[] userSeq;

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        UiController.getInstance().goState(new MyApplySpeakImp());
    }

    class MyApplySpeakImp implements UiState {
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");

            // The reset comes before the loop so the candidate marks below are applied after it
            // rather than wiped by it.
            uiStateService.clearUserState(6);

            int mySeq = gameInfoService.getUserSeq();

            if (userSeq != null && userSeq.length > 0) {
                // locate
                for (Integer seq : userSeq) {
                    // While the local player is speaking, their own seat is skipped so it never
                    // gets a candidate mark.
                    if (gameInfoService.isSpeaking() && mySeq == seq) {
                        continue;
                    }
                    int location = LocateUtil.locate(mySeq, seq);
                    uiStateService.userState(location, GameUiStateService.USER_STATE_CANDIDATE);
                }

                if (!gameInfoService.isSpeaking()) {

                    // getUserSeq is boxed and compared with equals, so matching by value is
                    // enough; for example userSeq [2, 5] with local sequence 5 shows
                    // want_speak_no, and with local sequence 3 it shows want_speak.
                    boolean waitSpeak = Arrays.asList(userSeq)
                            .contains(gameInfoService.getUserSeq());
                    uiStateService.showWantSpeak(
                            waitSpeak
                                    ? R.drawable.want_speak_no
                                    : R.drawable.want_speak);
                }
            } else {
                // A null or empty list still resets the button to want_speak, unless the local
                // player is speaking, in which case the button is left as it is.
                if (!gameInfoService.isSpeaking()) {
                    uiStateService.showWantSpeak(R.drawable.want_speak);
                }
            }
        }
    }
}
