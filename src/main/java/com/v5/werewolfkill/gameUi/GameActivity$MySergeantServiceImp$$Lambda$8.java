/*
 * Turns a click on a view into a call to the sergeant service's static handler, passing the
 * service and single-choice window bound by lambdaFactory$. Each factory call builds a new
 * listener holding its own window.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class GameActivity$MySergeantServiceImp$$Lambda$8 implements View.OnClickListener {
    private final GameActivity.MySergeantServiceImp serviceImp;
    private final SingleChooseWindow window;

    private GameActivity$MySergeantServiceImp$$Lambda$8(GameActivity.MySergeantServiceImp mySergeantServiceImp, SingleChooseWindow singleChooseWindow) {
        this.serviceImp = mySergeantServiceImp;
        this.window = singleChooseWindow;
    }

    public static View.OnClickListener lambdaFactory$(GameActivity.MySergeantServiceImp mySergeantServiceImp, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MySergeantServiceImp$$Lambda$8(mySergeantServiceImp, singleChooseWindow);
    }

    @Override
    public void onClick(View view) {
        // The clicked view goes in after the two bound values, which matches the handler's
        // parameter order.
        GameActivity.MySergeantServiceImp._lambda$null$17(this.serviceImp, this.window, view);
    }
}
