/*
 * Presents a GameActivity as an ErrorService: each error string reported through error() is
 * passed, with the captured activity, to GameActivity._lambda$onEvent$7.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ErrorService;

final class GameActivity$$Lambda$5 implements ErrorService {
    private final GameActivity arg$1;

    private GameActivity$$Lambda$5(GameActivity gameActivity) {
        this.arg$1 = gameActivity;
    }

    public static ErrorService lambdaFactory$(GameActivity gameActivity) {
        return new GameActivity$$Lambda$5(gameActivity);
    }

    @Override
    public void error(String error) {
        // The error string is forwarded as received; this class neither checks it nor changes it.
        GameActivity._lambda$onEvent$7(this.arg$1, error);
    }
}
