/*
 * Turns a click on a view into a call to the wolf service's static handler, passing the service
 * and single-choice window bound by lambdaFactory$.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class GameActivity$MyWolfServiceImp$$Lambda$4 implements View.OnClickListener {
    private final GameActivity.MyWolfServiceImp serviceImp;
    /**
     * Each listener keeps its own window, so clicks reach the handler with the window the listener
     * was built for.
     */
    private final SingleChooseWindow window;

    private GameActivity$MyWolfServiceImp$$Lambda$4(GameActivity.MyWolfServiceImp myWolfServiceImp, SingleChooseWindow singleChooseWindow) {
        this.serviceImp = myWolfServiceImp;
        this.window = singleChooseWindow;
    }

    public static View.OnClickListener lambdaFactory$(GameActivity.MyWolfServiceImp myWolfServiceImp, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MyWolfServiceImp$$Lambda$4(myWolfServiceImp, singleChooseWindow);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed last, after the service and window.
        GameActivity.MyWolfServiceImp._lambda$null$2(this.serviceImp, this.window, view);
    }
}
