/*
 * Handles the mvp_candidate action by switching the UI to MvpCandidateUiState. That state marks or
 * unmarks the candidate state on each seat listed in the candidate array. Each entry carries an
 * absolute seat and a status, and seats are converted to positions relative to the local player
 * before they are updated.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.net.base.StatusUser;
import com.v5.werewolfkill.util.MsgUtil;

public class MvpCandidateAction extends GameActionMessage {
    public static final String ACTION = "mvp_candidate";
    private static final String TAG = MvpCandidateUiState.class.getSimpleName();
    StatusUser[] candidate;

    @Override
    protected void copeMessage() {
        super.copeMessage();
        UiController.getInstance().goState(new MvpCandidateUiState());
    }


    /**
     * Declared as an inner class so changeUi reads the enclosing message's candidate array and
     * gameInfoService when UiController applies it.
     */
    class MvpCandidateUiState implements UiState {
        private final String TAG = MvpCandidateUiState.class.getSimpleName();

        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");
            // A null or empty candidate array leaves every seat's state unchanged.
            if (candidate != null && candidate.length > 0) {
                // The local player's seat is read once and serves as the reference for every
                // locate call in the loop.
                int mySeq = gameInfoService.getMyself().getSeq();
                for (StatusUser statusUser : candidate) {
                    int position = LocateUtil.locate(mySeq, statusUser.getUserSeq());
                    // Status 1 sets the candidate mark, and any other status clears it. For
                    // example, an entry with seat 5 and status 0 has its mark removed at seat 5's
                    // relative position.
                    if (statusUser.getStatus() == 1) {
                        uiStateService.userState(position, GameUiStateService.USER_STATE_CANDIDATE);
                    } else {
                        uiStateService.clearUserState(position, GameUiStateService.USER_STATE_CANDIDATE);
                    }
                }
            }
        }
    }
}
