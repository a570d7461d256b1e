/*
 * An RxJava Action0 that, when run, calls the speak service's static handler with only the service
 * bound by lambdaFactory$.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class GameActivity$MySpeakServiceImp$$Lambda$3 implements Action0 {
    private final GameActivity.MySpeakServiceImp serviceImp;

    private GameActivity$MySpeakServiceImp$$Lambda$3(GameActivity.MySpeakServiceImp mySpeakServiceImp) {
        this.serviceImp = mySpeakServiceImp;
    }

    public static Action0 lambdaFactory$(GameActivity.MySpeakServiceImp mySpeakServiceImp) {
        return new GameActivity$MySpeakServiceImp$$Lambda$3(mySpeakServiceImp);
    }

    @Override
    public void call() {
        // The action takes no input, so the handler can act only on state held by the service.
        GameActivity.MySpeakServiceImp._lambda$null$2(this.serviceImp);
    }
}
