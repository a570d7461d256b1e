/*
 * Presents a MyGamePageServiceImp as a ClearService whose clear() passes the captured service to
 * MyGamePageServiceImp._lambda$null$17.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ClearService;

final class GameActivity$MyGamePageServiceImp$$Lambda$17 implements ClearService {
    private final GameActivity.MyGamePageServiceImp arg$1;

    private GameActivity$MyGamePageServiceImp$$Lambda$17(GameActivity.MyGamePageServiceImp myGamePageServiceImp) {
        this.arg$1 = myGamePageServiceImp;
    }

    public static ClearService lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$17(myGamePageServiceImp);
    }

    @Override
    public void clear() {
        // clear() takes no arguments, so the captured service is the only input the target
        // receives.
        GameActivity.MyGamePageServiceImp._lambda$null$17(this.arg$1);
    }
}
