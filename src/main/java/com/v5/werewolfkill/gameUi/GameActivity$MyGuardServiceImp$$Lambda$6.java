/*
 * ActionService that captures a MyGuardServiceImp, a SingleChooseWindow and a Scheduler.Worker.
 * Each actionResult(boolean) is forwarded, with those three, to MyGuardServiceImp._lambda$null$2.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.GameActivity.MyGuardServiceImp;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyGuardServiceImp$$Lambda$6 implements ActionService {
    private final MyGuardServiceImp arg$1;
    private final SingleChooseWindow arg$2;
    /**
     * Held only to be passed on, so the target can reach the same Worker that was supplied when
     * the callback was built.
     */
    private final Scheduler.Worker arg$3;

    private GameActivity$MyGuardServiceImp$$Lambda$6(MyGuardServiceImp myGuardServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.arg$1 = myGuardServiceImp;
        this.arg$2 = singleChooseWindow;
        this.arg$3 = worker;
    }

    public static ActionService lambdaFactory$(MyGuardServiceImp myGuardServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyGuardServiceImp$$Lambda$6(myGuardServiceImp, singleChooseWindow, worker);
    }

    public void actionResult(boolean z) {
        // The order is service, window, Worker, then the boolean. Unlike the stateless guard
        // ActionService, this one carries the window and Worker into the target.
        MyGuardServiceImp._lambda$null$2(this.arg$1, this.arg$2, this.arg$3, z);
    }
}
