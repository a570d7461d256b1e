/*
 * Wraps a GameActivity and a BooleanWindow as an ActionService; actionResult passes both captured
 * objects plus the boolean result to GameActivity._lambda$null$5, in that argument order.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;

final class GameActivity$$Lambda$12 implements ActionService {
    private final GameActivity arg$1;
    /**
     * The window is fixed at creation, so every result this instance reports refers to the same
     * BooleanWindow.
     */
    private final BooleanWindow arg$2;

    private GameActivity$$Lambda$12(GameActivity gameActivity, BooleanWindow booleanWindow) {
        this.arg$1 = gameActivity;
        this.arg$2 = booleanWindow;
    }

    public static ActionService lambdaFactory$(GameActivity gameActivity, BooleanWindow booleanWindow) {
        return new GameActivity$$Lambda$12(gameActivity, booleanWindow);
    }

    @Override
    public void actionResult(boolean result) {
        // Reordering these arguments would break the call, since the target takes the activity
        // first, then the window, then the result.
        GameActivity._lambda$null$5(this.arg$1, this.arg$2, result);
    }
}
