/*
 * ResultService that captures a MyGuardServiceImp, a SingleChooseWindow and a Scheduler.Worker.
 * after(boolean) forwards them, with the boolean, to MyGuardServiceImp._lambda$null$4.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyGuardServiceImp;
import com.v5.werewolfkill.gameUi.states.service.ResultService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyGuardServiceImp$$Lambda$5 implements ResultService {
    private final MyGuardServiceImp arg$1;
    private final SingleChooseWindow arg$2;
    /**
     * Stored as given and never used directly here; the target receives this same Worker instance
     * on every after() call.
     */
    private final Scheduler.Worker arg$3;

    private GameActivity$MyGuardServiceImp$$Lambda$5(MyGuardServiceImp myGuardServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.arg$1 = myGuardServiceImp;
        this.arg$2 = singleChooseWindow;
        this.arg$3 = worker;
    }

    public static ResultService lambdaFactory$(MyGuardServiceImp myGuardServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyGuardServiceImp$$Lambda$5(myGuardServiceImp, singleChooseWindow, worker);
    }

    public void after(boolean z) {
        // The boolean result is passed last, after service, window and Worker. Calling after()
        // more than once forwards each call to the target.
        MyGuardServiceImp._lambda$null$4(this.arg$1, this.arg$2, this.arg$3, z);
    }
}
