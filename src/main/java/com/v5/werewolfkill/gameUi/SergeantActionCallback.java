/*
 * Adapts a GameActivity.MySergeantServiceImp into an ActionService: each actionResult forwards the
 * reported boolean, together with the captured service, to the static _lambda$null$12 handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;

final class SergeantActionCallback implements ActionService {
    private final GameActivity.MySergeantServiceImp service;

    private SergeantActionCallback(GameActivity.MySergeantServiceImp service) {
        this.service = service;
    }

    public static ActionService create(GameActivity.MySergeantServiceImp service) {
        return new SergeantActionCallback(service);
    }

    @Override
    public void actionResult(boolean bl) {
        GameActivity.MySergeantServiceImp._lambda$null$12(service, bl);
    }
}
