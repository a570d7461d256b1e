/*
 * An RxJava Action0 that, when run, forwards the speak service and player bound at creation to a
 * static handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.functions.Action0;

final class GameActivity$MySpeakServiceImp$$Lambda$4 implements Action0 {
    private final GameActivity.MySpeakServiceImp serviceImp;
    private final Player player;

    private GameActivity$MySpeakServiceImp$$Lambda$4(GameActivity.MySpeakServiceImp mySpeakServiceImp, Player player) {
        this.serviceImp = mySpeakServiceImp;
        this.player = player;
    }

    public static Action0 lambdaFactory$(GameActivity.MySpeakServiceImp mySpeakServiceImp, Player player) {
        return new GameActivity$MySpeakServiceImp$$Lambda$4(mySpeakServiceImp, player);
    }

    @Override
    public void call() {
        // The player is fixed when lambdaFactory$ runs. Running the action later still uses that
        // player, not whichever player is current at that point.
        GameActivity.MySpeakServiceImp._lambda$null$0(this.serviceImp, this.player);
    }
}
