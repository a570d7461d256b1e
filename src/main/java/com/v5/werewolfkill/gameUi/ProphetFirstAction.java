/*
 * Wraps a GameActivity.MyProphetServiceImp in an RxJava Action0, so running the action calls the
 * static _lambda$null$1 handler with that captured service.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class ProphetFirstAction implements Action0 {
    private final GameActivity.MyProphetServiceImp service;

    private ProphetFirstAction(GameActivity.MyProphetServiceImp service) {
        this.service = service;
    }

    public static Action0 create(GameActivity.MyProphetServiceImp service) {
        return new ProphetFirstAction(service);
    }

    @Override
    public void call() {
        GameActivity.MyProphetServiceImp._lambda$null$1(service);
    }
}
