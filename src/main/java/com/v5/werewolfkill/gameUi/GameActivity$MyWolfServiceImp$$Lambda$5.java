/*
 * Adapts a ClearService clear request into a call to the wolf service's static handler, passing
 * only the service bound at creation.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ClearService;

final class GameActivity$MyWolfServiceImp$$Lambda$5 implements ClearService {
    private final GameActivity.MyWolfServiceImp serviceImp;

    private GameActivity$MyWolfServiceImp$$Lambda$5(GameActivity.MyWolfServiceImp myWolfServiceImp) {
        this.serviceImp = myWolfServiceImp;
    }

    public static ClearService lambdaFactory$(GameActivity.MyWolfServiceImp myWolfServiceImp) {
        return new GameActivity$MyWolfServiceImp$$Lambda$5(myWolfServiceImp);
    }

    @Override
    public void clear() {
        // The clear call takes no input, so the handler works only from the bound service.
        GameActivity.MyWolfServiceImp._lambda$null$3(this.serviceImp);
    }
}
