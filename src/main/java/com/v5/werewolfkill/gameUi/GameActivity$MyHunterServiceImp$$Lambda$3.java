/*
 * Click listener that captures a MyHunterServiceImp, an RxJava Scheduler.Worker and a
 * SingleChooseWindow. Each click forwards them, with the clicked View, to
 * MyHunterServiceImp._lambda$null$3.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.GameActivity.MyHunterServiceImp;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyHunterServiceImp$$Lambda$3 implements View.OnClickListener {
    private final MyHunterServiceImp arg$1;
    /**
     * The Worker comes before the window here, the reverse of the guard click listener. The
     * factory, constructor and target all keep this order.
     */
    private final Scheduler.Worker arg$2;
    private final SingleChooseWindow arg$3;

    private GameActivity$MyHunterServiceImp$$Lambda$3(MyHunterServiceImp myHunterServiceImp, Scheduler.Worker worker, SingleChooseWindow singleChooseWindow) {
        this.arg$1 = myHunterServiceImp;
        this.arg$2 = worker;
        this.arg$3 = singleChooseWindow;
    }

    public static View.OnClickListener lambdaFactory$(MyHunterServiceImp myHunterServiceImp, Scheduler.Worker worker, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MyHunterServiceImp$$Lambda$3(myHunterServiceImp, worker, singleChooseWindow);
    }

    public void onClick(View view) {
        // The call order is service, Worker, window, then View; swapping the two middle arguments
        // would not match the static target's parameters.
        MyHunterServiceImp._lambda$null$3(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
