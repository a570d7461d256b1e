/*
 * Adapts a BooleanCallback result into a call to the witch service's static handler, passing the
 * service and boolean window bound when lambdaFactory$ built the callback.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.window.BooleanCallback;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;

final class GameActivity$MyWitchServiceImp$$Lambda$10 implements BooleanCallback {
    private final GameActivity.MyWitchServiceImp serviceImp;
    private final BooleanWindow window;

    private GameActivity$MyWitchServiceImp$$Lambda$10(GameActivity.MyWitchServiceImp myWitchServiceImp, BooleanWindow booleanWindow) {
        this.serviceImp = myWitchServiceImp;
        this.window = booleanWindow;
    }

    public static BooleanCallback lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, BooleanWindow booleanWindow) {
        return new GameActivity$MyWitchServiceImp$$Lambda$10(myWitchServiceImp, booleanWindow);
    }

    @Override
    public void result(boolean value) {
        // The window's boolean answer is passed after the bound values, so the handler receives
        // service, window and value in that order.
        GameActivity.MyWitchServiceImp._lambda$null$4(this.serviceImp, this.window, value);
    }
}
