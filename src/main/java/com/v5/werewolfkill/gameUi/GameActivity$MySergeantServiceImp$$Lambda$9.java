/*
 * Turns a ResultService completion into a call to the sergeant service's static handler, passing
 * the service and single-choice window fixed when lambdaFactory$ built this object.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ResultService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class GameActivity$MySergeantServiceImp$$Lambda$9 implements ResultService {
    private final GameActivity.MySergeantServiceImp serviceImp;
    private final SingleChooseWindow window;

    private GameActivity$MySergeantServiceImp$$Lambda$9(GameActivity.MySergeantServiceImp mySergeantServiceImp, SingleChooseWindow singleChooseWindow) {
        this.serviceImp = mySergeantServiceImp;
        this.window = singleChooseWindow;
    }

    public static ResultService lambdaFactory$(GameActivity.MySergeantServiceImp mySergeantServiceImp, SingleChooseWindow singleChooseWindow) {
        return new GameActivity$MySergeantServiceImp$$Lambda$9(mySergeantServiceImp, singleChooseWindow);
    }

    @Override
    public void after(boolean success) {
        // The success flag is added after the bound pair. What a true or false result does is
        // decided in the handler, not here.
        GameActivity.MySergeantServiceImp._lambda$null$19(this.serviceImp, this.window, success);
    }
}
