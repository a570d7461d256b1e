/*
 * Supplies the subscribe action for an RxJava Observable. Each subscription forwards the bound
 * wolf service and player, plus the subscriber, to a static handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyWolfServiceImp$$Lambda$3 implements Observable.OnSubscribe {
    private final GameActivity.MyWolfServiceImp serviceImp;
    private final Player player;

    private GameActivity$MyWolfServiceImp$$Lambda$3(GameActivity.MyWolfServiceImp myWolfServiceImp, Player player) {
        this.serviceImp = myWolfServiceImp;
        this.player = player;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyWolfServiceImp myWolfServiceImp, Player player) {
        return new GameActivity$MyWolfServiceImp$$Lambda$3(myWolfServiceImp, player);
    }

    @Override
    public void call(Object subscriber) {
        // The player is fixed when lambdaFactory$ runs, so every subscription reports on that same
        // player. The cast to Subscriber throws ClassCastException for any other argument.
        GameActivity.MyWolfServiceImp._lambda$killAimInfo$6(this.serviceImp, this.player, (Subscriber) subscriber);
    }
}
