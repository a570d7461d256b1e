/*
 * Adapts an ActionService result into a call to the witch service's static handler, passing only
 * the bound service and the success value.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;

final class GameActivity$MyWitchServiceImp$$Lambda$12 implements ActionService {
    private final GameActivity.MyWitchServiceImp serviceImp;

    private GameActivity$MyWitchServiceImp$$Lambda$12(GameActivity.MyWitchServiceImp myWitchServiceImp) {
        this.serviceImp = myWitchServiceImp;
    }

    public static ActionService lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp) {
        return new GameActivity$MyWitchServiceImp$$Lambda$12(myWitchServiceImp);
    }

    @Override
    public void actionResult(boolean success) {
        // No window is bound here, so the handler gets no window from this adapter.
        GameActivity.MyWitchServiceImp._lambda$null$1(this.serviceImp, success);
    }
}
