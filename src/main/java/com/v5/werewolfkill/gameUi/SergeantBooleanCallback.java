/*
 * Adapts a sergeant service into a BooleanCallback, forwarding every result boolean with that
 * service to the static _lambda$null$13 handler on GameActivity.MySergeantServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.window.BooleanCallback;

final class SergeantBooleanCallback implements BooleanCallback {
    private final GameActivity.MySergeantServiceImp service;

    private SergeantBooleanCallback(GameActivity.MySergeantServiceImp service) {
        this.service = service;
    }

    public static BooleanCallback create(GameActivity.MySergeantServiceImp service) {
        return new SergeantBooleanCallback(service);
    }

    @Override
    public void result(boolean bl) {
        GameActivity.MySergeantServiceImp._lambda$null$13(service, bl);
    }
}
