/*
 * Exposes a sergeant service as a ClearService whose clear call is forwarded, with that service,
 * to the static _lambda$null$5 handler on GameActivity.MySergeantServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ClearService;

final class SergeantClearService implements ClearService {
    private final GameActivity.MySergeantServiceImp service;

    private SergeantClearService(GameActivity.MySergeantServiceImp service) {
        this.service = service;
    }

    public static ClearService create(GameActivity.MySergeantServiceImp service) {
        return new SergeantClearService(service);
    }

    @Override
    public void clear() {
        GameActivity.MySergeantServiceImp._lambda$null$5(service);
    }
}
