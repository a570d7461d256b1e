/*
 * Adapts a GameActivity into an RxJava Action0: the static factory captures the activity, and each
 * call() passes it to GameActivity._lambda$onCreate$0.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class GameActivity$$Lambda$1 implements Action0 {
    private final GameActivity arg$1;

    private GameActivity$$Lambda$1(GameActivity gameActivity) {
        this.arg$1 = gameActivity;
    }

    public static Action0 lambdaFactory$(GameActivity gameActivity) {
        return new GameActivity$$Lambda$1(gameActivity);
    }

    @Override
    public void call() {
        // Action0.call takes no arguments, so the captured activity is the only input the target
        // method receives.
        GameActivity._lambda$onCreate$0(this.arg$1);
    }
}
