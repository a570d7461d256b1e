/*
 * Packages a sergeant service, a Scheduler.Worker and a BooleanWindow as a BooleanCallback; when
 * result fires, all three captured objects and the boolean reach the static _lambda$null$10
 * handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.window.BooleanCallback;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;

import rx.Scheduler;

final class SergeantBooleanResultCallback implements BooleanCallback {
    private final GameActivity.MySergeantServiceImp service;
    private final Scheduler.Worker worker;
    private final BooleanWindow window;

    private SergeantBooleanResultCallback(GameActivity.MySergeantServiceImp service, Scheduler.Worker worker, BooleanWindow window) {
        this.service = service;
        this.worker = worker;
        this.window = window;
    }

    public static BooleanCallback create(GameActivity.MySergeantServiceImp service, Scheduler.Worker worker, BooleanWindow window) {
        return new SergeantBooleanResultCallback(service, worker, window);
    }

    @Override
    public void result(boolean bl) {
        // Argument order is service, worker, window, result; SergeantWorkerActionCallback captures
        // the same trio but routes it to a different handler.
        GameActivity.MySergeantServiceImp._lambda$null$10(service, worker, window, bl);
    }
}
