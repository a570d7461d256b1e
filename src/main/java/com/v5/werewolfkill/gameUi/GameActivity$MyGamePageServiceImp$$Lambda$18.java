/*
 * Binds a MyGamePageServiceImp and a SingleChooseWindow into an ActionService; each
 * actionResult(boolean) forwards the service, the window and the result to
 * MyGamePageServiceImp._lambda$null$15.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class GameActivity$MyGamePageServiceImp$$Lambda$18 implements ActionService {
    private final GameActivity.MyGamePageServiceImp arg$1;
    /**
     * Captured once in the factory, so every result reported through this instance concerns the
     * same window.
     */
    private final SingleChooseWindow arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$18(GameActivity.MyGamePageServiceImp myGamePageServiceImp, SingleChooseWindow singleChooseWindow) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = singleChooseWindow;
    }

    public static ActionService lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$18(myGamePageServiceImp, singleChooseWindow);
    }

    @Override
    public void actionResult(boolean result) {
        // Parameter order matters: service first, then window, then the boolean result.
        GameActivity.MyGamePageServiceImp._lambda$null$15(this.arg$1, this.arg$2, result);
    }
}
