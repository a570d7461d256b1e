/*
 * ResultService that captures a MyHunterServiceImp, a SingleChooseWindow and a Scheduler.Worker.
 * after(boolean) forwards them, with the boolean, to MyHunterServiceImp._lambda$null$4.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyHunterServiceImp;
import com.v5.werewolfkill.gameUi.states.service.ResultService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyHunterServiceImp$$Lambda$4 implements ResultService {
    private final MyHunterServiceImp arg$1;
    /**
     * The window comes before the Worker here, unlike the hunter click listener and ActionService,
     * which store the Worker first.
     */
    private final SingleChooseWindow arg$2;
    private final Scheduler.Worker arg$3;

    private GameActivity$MyHunterServiceImp$$Lambda$4(MyHunterServiceImp myHunterServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.arg$1 = myHunterServiceImp;
        this.arg$2 = singleChooseWindow;
        this.arg$3 = worker;
    }

    public static ResultService lambdaFactory$(MyHunterServiceImp myHunterServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyHunterServiceImp$$Lambda$4(myHunterServiceImp, singleChooseWindow, worker);
    }

    public void after(boolean z) {
        // The order is service, window, Worker, then the boolean result; each after() call reaches
        // the target with the same captured window and Worker.
        MyHunterServiceImp._lambda$null$4(this.arg$1, this.arg$2, this.arg$3, z);
    }
}
