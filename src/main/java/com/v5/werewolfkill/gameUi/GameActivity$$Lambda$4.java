/*
 * Binds a GameActivity and a BooleanWindow into a BooleanCallback; each result(boolean) call
 * forwards the activity, the window and the boolean, in that order, to
 * GameActivity._lambda$loadInitFrame$6.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.window.BooleanCallback;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;

final class GameActivity$$Lambda$4 implements BooleanCallback {
    private final GameActivity arg$1;
    /**
     * Captured once in the factory, so every result this callback delivers is tied to the same
     * window instance.
     */
    private final BooleanWindow arg$2;

    private GameActivity$$Lambda$4(GameActivity gameActivity, BooleanWindow booleanWindow) {
        this.arg$1 = gameActivity;
        this.arg$2 = booleanWindow;
    }

    public static BooleanCallback lambdaFactory$(GameActivity gameActivity, BooleanWindow booleanWindow) {
        return new GameActivity$$Lambda$4(gameActivity, booleanWindow);
    }

    @Override
    public void result(boolean result) {
        // The argument order must match the target method's parameters: activity, then window,
        // then result.
        GameActivity._lambda$loadInitFrame$6(this.arg$1, this.arg$2, result);
    }
}
