/*
 * Wraps a GameActivity as an ActionService, so that each boolean passed to actionResult is handed,
 * together with the captured activity, to the static GameActivity._lambda$null$9.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;

final class GameActivity$$Lambda$11 implements ActionService {
    private final GameActivity arg$1;

    private GameActivity$$Lambda$11(GameActivity gameActivity) {
        this.arg$1 = gameActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance; each call
     * returns a new object bound to the given activity.
     */
    public static ActionService lambdaFactory$(GameActivity gameActivity) {
        return new GameActivity$$Lambda$11(gameActivity);
    }

    @Override
    public void actionResult(boolean result) {
        GameActivity._lambda$null$9(this.arg$1, result);
    }
}
