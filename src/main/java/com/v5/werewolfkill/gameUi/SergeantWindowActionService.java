/*
 * Binds a sergeant service and a SingleChooseWindow into an ActionService; actionResult passes
 * both, with the reported boolean, to the static _lambda$null$3 handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class SergeantWindowActionService implements ActionService {
    private final GameActivity.MySergeantServiceImp service;
    private final SingleChooseWindow window;

    private SergeantWindowActionService(GameActivity.MySergeantServiceImp service, SingleChooseWindow window) {
        this.service = service;
        this.window = window;
    }

    public static ActionService create(GameActivity.MySergeantServiceImp service, SingleChooseWindow window) {
        return new SergeantWindowActionService(service, window);
    }

    @Override
    public void actionResult(boolean bl) {
        // SergeantWindowActionCallback captures the same pair but routes to _lambda$null$16, so
        // choosing the factory chooses the handler.
        GameActivity.MySergeantServiceImp._lambda$null$3(service, window, bl);
    }
}
