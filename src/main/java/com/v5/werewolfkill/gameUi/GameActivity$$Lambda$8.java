/*
 * Adapts a GameActivity into an RxJava Action0: each call() passes the captured activity to
 * GameActivity._lambda$actionShowDelay$12.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class GameActivity$$Lambda$8 implements Action0 {
    private final GameActivity arg$1;

    private GameActivity$$Lambda$8(GameActivity gameActivity) {
        this.arg$1 = gameActivity;
    }

    public static Action0 lambdaFactory$(GameActivity gameActivity) {
        return new GameActivity$$Lambda$8(gameActivity);
    }

    @Override
    public void call() {
        // Action0.call takes no arguments, so the captured activity is the only input the target
        // receives.
        GameActivity._lambda$actionShowDelay$12(this.arg$1);
    }
}
