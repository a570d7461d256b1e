/*
 * Adapts a ResultService completion into a call to the witch service's static handler. It passes
 * the service, single-choice window and Scheduler.Worker bound at creation, along with the success
 * flag.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ResultService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyWitchServiceImp$$Lambda$6 implements ResultService {
    private final GameActivity.MyWitchServiceImp serviceImp;
    private final SingleChooseWindow window;
    /**
     * The same worker is kept alongside the window, so the handler for this result gets the worker
     * it was paired with.
     */
    private final Scheduler.Worker worker;

    private GameActivity$MyWitchServiceImp$$Lambda$6(GameActivity.MyWitchServiceImp myWitchServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.serviceImp = myWitchServiceImp;
        this.window = singleChooseWindow;
        this.worker = worker;
    }

    public static ResultService lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyWitchServiceImp$$Lambda$6(myWitchServiceImp, singleChooseWindow, worker);
    }

    @Override
    public void after(boolean success) {
        // The parameter order is service, window, worker, success; the handler's signature must
        // keep that order.
        GameActivity.MyWitchServiceImp._lambda$null$10(this.serviceImp, this.window, this.worker, success);
    }
}
