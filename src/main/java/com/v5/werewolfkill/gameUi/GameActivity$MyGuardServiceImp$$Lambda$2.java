/*
 * Stateless ActionService that passes each boolean result straight to the static
 * MyGuardServiceImp._lambda$null$0.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.GameActivity.MyGuardServiceImp;

final class GameActivity$MyGuardServiceImp$$Lambda$2 implements ActionService {
    /**
     * With no captured state, one shared instance serves every caller, so lambdaFactory$ never
     * allocates and always returns the same object.
     */
    private static final GameActivity$MyGuardServiceImp$$Lambda$2 instance = new GameActivity$MyGuardServiceImp$$Lambda$2();

    private GameActivity$MyGuardServiceImp$$Lambda$2() {
    }

    public static ActionService lambdaFactory$() {
        return instance;
    }

    public void actionResult(boolean z) {
        MyGuardServiceImp._lambda$null$0(z);
    }
}
