/*
 * Builds a View.OnClickListener tied to a MyGamePageServiceImp and a SingleChooseWindow; each
 * click passes the service, the window and the clicked View to
 * MyGamePageServiceImp._lambda$null$16.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class GameActivity$MyGamePageServiceImp$$Lambda$16 implements View.OnClickListener {
    private final GameActivity.MyGamePageServiceImp arg$1;
    /**
     * Fixed at creation, so every click handled by this listener refers to the same window,
     * whichever view triggered it.
     */
    private final SingleChooseWindow arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$16(GameActivity.MyGamePageServiceImp myGamePageServiceImp, SingleChooseWindow singleChooseWindow) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = singleChooseWindow;
    }

    public static View.OnClickListener lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$16(myGamePageServiceImp, singleChooseWindow);
    }

    @Override
    public void onClick(View view) {
        // The argument order is service, window, view; the clicked view is forwarded unchanged.
        GameActivity.MyGamePageServiceImp._lambda$null$16(this.arg$1, this.arg$2, view);
    }
}
