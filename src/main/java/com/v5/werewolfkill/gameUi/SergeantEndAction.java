/*
 * Wraps a sergeant service in an RxJava Action0; each call forwards that service to the static
 * _lambda$null$18 handler on GameActivity.MySergeantServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import rx.functions.Action0;

final class SergeantEndAction implements Action0 {
    private final GameActivity.MySergeantServiceImp service;

    private SergeantEndAction(GameActivity.MySergeantServiceImp service) {
        this.service = service;
    }

    public static Action0 create(GameActivity.MySergeantServiceImp service) {
        return new SergeantEndAction(service);
    }

    @Override
    public void call() {
        GameActivity.MySergeantServiceImp._lambda$null$18(service);
    }
}
