/*
 * Adapts an ActionService result into a call to the witch service's static handler. It passes the
 * bound service, single-choice window and Scheduler.Worker, followed by the success value.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyWitchServiceImp$$Lambda$7 implements ActionService {
    private final GameActivity.MyWitchServiceImp serviceImp;
    private final SingleChooseWindow window;
    /**
     * The worker is bound at creation, so a result arriving later still reaches the handler with
     * that same worker.
     */
    private final Scheduler.Worker worker;

    private GameActivity$MyWitchServiceImp$$Lambda$7(GameActivity.MyWitchServiceImp myWitchServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.serviceImp = myWitchServiceImp;
        this.window = singleChooseWindow;
        this.worker = worker;
    }

    public static ActionService lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyWitchServiceImp$$Lambda$7(myWitchServiceImp, singleChooseWindow, worker);
    }

    @Override
    public void actionResult(boolean success) {
        // The success flag comes last. How a true or false value is treated is decided inside the
        // handler.
        GameActivity.MyWitchServiceImp._lambda$null$8(this.serviceImp, this.window, this.worker, success);
    }
}
