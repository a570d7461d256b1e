/*
 * An RxJava Action0 that, when run, calls the witch service's static handler with only the service
 * bound by lambdaFactory$.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class GameActivity$MyWitchServiceImp$$Lambda$9 implements Action0 {
    private final GameActivity.MyWitchServiceImp serviceImp;

    private GameActivity$MyWitchServiceImp$$Lambda$9(GameActivity.MyWitchServiceImp myWitchServiceImp) {
        this.serviceImp = myWitchServiceImp;
    }

    public static Action0 lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp) {
        return new GameActivity$MyWitchServiceImp$$Lambda$9(myWitchServiceImp);
    }

    @Override
    public void call() {
        // The action takes no input, so the handler works from the bound service alone.
        GameActivity.MyWitchServiceImp._lambda$null$2(this.serviceImp);
    }
}
