/*
 * Handles the mvp_select action, which opens the sheriff candidacy prompt. After base handling, it
 * moves the UI to MvpUiState. That state plays a sound effect once, clears an earlier user state
 * and shows a window with two buttons. The first button sends candidateMvp(1); on success it hides
 * a button and marks the local seat as a candidate. The second sends candidateMvp(0) and on
 * success only hides the button. A failed request shows a network error toast in both cases.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.util.MsgUtil;

import lombok.Data;

/**
 * Description : 警长参选消息
 */
@Data
public class MvpSelectAction extends GameActionMessage {
    public static final String ACTION = "mvp_select";
    private static final String TAG = MvpSelectAction.class.getSimpleName();

    @Override
    protected void copeMessage() {
        MsgUtil.log(TAG, "copeMessage() called");
        super.copeMessage();
        UiController.getInstance().goState(new MvpUiState());
    }


    /**
     * Declared as an inner class of the message; the work happens when UiController applies it and
     * calls changeUi.
     */
    class MvpUiState implements UiState {
        private final String TAG = MvpUiState.class.getSimpleName();


        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");

            MediaHandler.getInstance().playOnceEffectMusic("mvp_speak.mp3");
            //移除候选警长信息
            uiStateService.clearUserState(6);
            uiInformService.setBooleanWindow(R.drawable.window_mvp_speak, R.drawable.hand_speak, R.drawable.candidate_quit,
                    (view) -> {//参选
                        // The result arrives through a callback. The local seat is marked only
                        // when isSuccess is true, so a failed request leaves the seat unmarked and
                        // shows a toast instead.
                        LogicControllerFactory.generateUserActionDao().candidateMvp(1, (isSuccess) -> {
                            if (isSuccess) {
                                uiInformService.hideButton(3);
                                uiStateService.userState(GameUiStateService.USER_MY, GameUiStateService.USER_STATE_CANDIDATE);
                            } else {
                                uiInformService.toast("网络连接错误");
                            }
                        });
                    },
                    (view) -> {//退出参选
                        // On success only the button is hidden; this callback does not touch the
                        // local seat's state.
                        LogicControllerFactory.generateUserActionDao().candidateMvp(0, (isSuccess) -> {
                            if (isSuccess) {
                                uiInformService.hideButton(3);
                            } else {
                                uiInformService.toast("网络连接错误");
                            }
                        });
                    }
            );
        }
    }
}
