/*
 * Wraps a prophet service in an RxJava Action0; it matches ProphetFirstAction except that running
 * it calls the static _lambda$null$2 handler.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class ProphetSecondAction implements Action0 {
    private final GameActivity.MyProphetServiceImp service;

    private ProphetSecondAction(GameActivity.MyProphetServiceImp service) {
        this.service = service;
    }

    public static Action0 create(GameActivity.MyProphetServiceImp service) {
        return new ProphetSecondAction(service);
    }

    @Override
    public void call() {
        GameActivity.MyProphetServiceImp._lambda$null$2(service);
    }
}
