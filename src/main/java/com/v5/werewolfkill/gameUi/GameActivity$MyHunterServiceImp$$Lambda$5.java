/*
 * ActionService that captures a MyHunterServiceImp, a Scheduler.Worker and a SingleChooseWindow.
 * Each actionResult(boolean) is forwarded, with those three, to MyHunterServiceImp._lambda$null$2.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameUi.GameActivity.MyHunterServiceImp;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyHunterServiceImp$$Lambda$5 implements ActionService {
    private final MyHunterServiceImp arg$1;
    /**
     * The Worker is stored before the window, matching the hunter click listener and differing
     * from the hunter ResultService, which keeps the window first.
     */
    private final Scheduler.Worker arg$2;
    private final SingleChooseWindow arg$3;

    private GameActivity$MyHunterServiceImp$$Lambda$5(MyHunterServiceImp myHunterServiceImp, Scheduler.Worker worker, SingleChooseWindow singleChooseWindow) {
        this.arg$1 = myHunterServiceImp;
        this.arg$2 = worker;
        this.arg$3 = singleChooseWindow;
    }

    public static ActionService lambdaFactory$(MyHunterServiceImp myHunterServiceImp, Scheduler.Worker worker, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MyHunterServiceImp$$Lambda$5(myHunterServiceImp, worker, singleChooseWindow);
    }

    public void actionResult(boolean z) {
        // The order is service, Worker, window, then the boolean, as the static target expects;
        // nothing here checks the captured values for null.
        MyHunterServiceImp._lambda$null$2(this.arg$1, this.arg$2, this.arg$3, z);
    }
}
