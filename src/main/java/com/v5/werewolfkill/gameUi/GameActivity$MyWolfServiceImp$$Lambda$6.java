/*
 * An RxJava Action0 that, when run, calls the wolf service's static handler with only the service
 * bound by lambdaFactory$.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class GameActivity$MyWolfServiceImp$$Lambda$6 implements Action0 {
    private final GameActivity.MyWolfServiceImp serviceImp;

    private GameActivity$MyWolfServiceImp$$Lambda$6(GameActivity.MyWolfServiceImp myWolfServiceImp) {
        this.serviceImp = myWolfServiceImp;
    }

    public static Action0 lambdaFactory$(GameActivity.MyWolfServiceImp myWolfServiceImp) {
        return new GameActivity$MyWolfServiceImp$$Lambda$6(myWolfServiceImp);
    }

    @Override
    public void call() {
        // Nothing from the caller is passed on; the handler gets the bound service alone.
        GameActivity.MyWolfServiceImp._lambda$null$4(this.serviceImp);
    }
}
