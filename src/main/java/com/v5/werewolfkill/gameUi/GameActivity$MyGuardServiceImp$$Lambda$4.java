/*
 * Click listener that captures a MyGuardServiceImp, a SingleChooseWindow and an RxJava
 * Scheduler.Worker. Each click forwards all three, with the clicked View, to
 * MyGuardServiceImp._lambda$null$3.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.GameActivity.MyGuardServiceImp;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyGuardServiceImp$$Lambda$4 implements View.OnClickListener {
    private final MyGuardServiceImp arg$1;
    private final SingleChooseWindow arg$2;
    /**
     * The Worker is only stored and passed on. Any scheduling or unsubscribing done with it
     * happens in the target method, not here.
     */
    private final Scheduler.Worker arg$3;

    private GameActivity$MyGuardServiceImp$$Lambda$4(MyGuardServiceImp myGuardServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.arg$1 = myGuardServiceImp;
        this.arg$2 = singleChooseWindow;
        this.arg$3 = worker;
    }

    public static View.OnClickListener lambdaFactory$(MyGuardServiceImp myGuardServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyGuardServiceImp$$Lambda$4(myGuardServiceImp, singleChooseWindow, worker);
    }

    public void onClick(View view) {
        // The order is service, window, Worker, then View, matching the static target; the related
        // hunter listener stores these two in the opposite order.
        MyGuardServiceImp._lambda$null$3(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
