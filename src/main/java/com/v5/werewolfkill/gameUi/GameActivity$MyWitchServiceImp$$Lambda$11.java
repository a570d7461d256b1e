/*
 * Adapts an ActionService result into a call to the witch service's static handler. The service,
 * boolean window and flag bound at creation are passed along with the action's success value.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;

final class GameActivity$MyWitchServiceImp$$Lambda$11 implements ActionService {
    private final GameActivity.MyWitchServiceImp serviceImp;
    private final BooleanWindow window;
    private final boolean flag;

    private GameActivity$MyWitchServiceImp$$Lambda$11(GameActivity.MyWitchServiceImp myWitchServiceImp, BooleanWindow booleanWindow, boolean flag) {
        this.serviceImp = myWitchServiceImp;
        this.window = booleanWindow;
        // This flag is bound separately from the later success argument; both booleans reach the
        // handler as distinct parameters.
        this.flag = flag;
    }

    public static ActionService lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, BooleanWindow booleanWindow, boolean flag) {
        return new GameActivity$MyWitchServiceImp$$Lambda$11(myWitchServiceImp, booleanWindow, flag);
    }

    @Override
    public void actionResult(boolean success) {
        // The order service, window, flag, success must match the handler's parameters, since
        // swapping the two booleans would still compile.
        GameActivity.MyWitchServiceImp._lambda$null$3(this.serviceImp, this.window, this.flag, success);
    }
}
