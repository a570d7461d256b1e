/*
 * Turns a click on a view into a call to the witch service's static handler. It passes along the
 * service, single-choice window and RxJava Scheduler.Worker bound by lambdaFactory$.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import rx.Scheduler;

final class GameActivity$MyWitchServiceImp$$Lambda$5 implements View.OnClickListener {
    private final GameActivity.MyWitchServiceImp serviceImp;
    private final SingleChooseWindow window;
    /**
     * The worker is kept so that the handler receives the same worker instance that was supplied
     * when the listener was created.
     */
    private final Scheduler.Worker worker;

    private GameActivity$MyWitchServiceImp$$Lambda$5(GameActivity.MyWitchServiceImp myWitchServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        this.serviceImp = myWitchServiceImp;
        this.window = singleChooseWindow;
        this.worker = worker;
    }

    public static View.OnClickListener lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, SingleChooseWindow singleChooseWindow, Scheduler.Worker worker) {
        return new GameActivity$MyWitchServiceImp$$Lambda$5(myWitchServiceImp, singleChooseWindow, worker);
    }

    @Override
    public void onClick(View view) {
        // The clicked view goes last, after service, window and worker.
        GameActivity.MyWitchServiceImp._lambda$null$9(this.serviceImp, this.window, this.worker, view);
    }
}
