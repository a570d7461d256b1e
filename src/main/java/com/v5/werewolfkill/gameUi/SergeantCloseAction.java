/*
 * Wraps a sergeant service in an RxJava Action0 whose call forwards that service to the static
 * _lambda$null$15 handler; SergeantEndAction has the same shape but targets _lambda$null$18.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class SergeantCloseAction implements Action0 {
    private final GameActivity.MySergeantServiceImp service;

    private SergeantCloseAction(GameActivity.MySergeantServiceImp service) {
        this.service = service;
    }

    public static Action0 create(GameActivity.MySergeantServiceImp service) {
        return new SergeantCloseAction(service);
    }

    @Override
    public void call() {
        GameActivity.MySergeantServiceImp._lambda$null$15(service);
    }
}
