/*
 * An ActionService that forwards only the success value to a static witch-service handler, with no
 * bound state.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;

final class GameActivity$MyWitchServiceImp$$Lambda$3 implements ActionService {
    /**
     * Because nothing is bound, one shared instance serves every caller.
     */
    private static final GameActivity$MyWitchServiceImp$$Lambda$3 instance = new GameActivity$MyWitchServiceImp$$Lambda$3();

    private GameActivity$MyWitchServiceImp$$Lambda$3() {
    }

    public static ActionService lambdaFactory$() {
        // Returns the same object on every call, so identity comparisons between results hold.
        return instance;
    }

    @Override
    public void actionResult(boolean success) {
        GameActivity.MyWitchServiceImp._lambda$null$6(success);
    }
}
