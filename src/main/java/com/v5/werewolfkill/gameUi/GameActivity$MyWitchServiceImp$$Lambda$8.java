/*
 * An ActionService that forwards only the success value to a static witch-service handler and
 * binds no state.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;

final class GameActivity$MyWitchServiceImp$$Lambda$8 implements ActionService {
    /**
     * With no bound values, a single shared instance is enough for all callers.
     */
    private static final GameActivity$MyWitchServiceImp$$Lambda$8 instance = new GameActivity$MyWitchServiceImp$$Lambda$8();

    private GameActivity$MyWitchServiceImp$$Lambda$8() {
    }

    public static ActionService lambdaFactory$() {
        // Every call returns the same object.
        return instance;
    }

    @Override
    public void actionResult(boolean success) {
        GameActivity.MyWitchServiceImp._lambda$null$0(success);
    }
}
