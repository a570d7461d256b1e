/*
 * Packages a sergeant service, a Scheduler.Worker and a BooleanWindow as an ActionService; each
 * actionResult sends all three plus the boolean to the static _lambda$null$9 handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;

import rx.Scheduler;

final class SergeantWorkerActionCallback implements ActionService {
    private final GameActivity.MySergeantServiceImp service;
    private final Scheduler.Worker worker;
    private final BooleanWindow window;

    private SergeantWorkerActionCallback(GameActivity.MySergeantServiceImp service, Scheduler.Worker worker, BooleanWindow window) {
        this.service = service;
        this.worker = worker;
        this.window = window;
    }

    public static ActionService create(GameActivity.MySergeantServiceImp service, Scheduler.Worker worker, BooleanWindow window) {
        // Takes the same arguments as SergeantBooleanResultCallback.create but yields an
        // ActionService that targets _lambda$null$9 instead of _lambda$null$10.
        return new SergeantWorkerActionCallback(service, worker, window);
    }

    @Override
    public void actionResult(boolean bl) {
        GameActivity.MySergeantServiceImp._lambda$null$9(service, worker, window, bl);
    }
}
