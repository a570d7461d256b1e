/*
 * Supplies the subscribe action for an RxJava Observable. Each subscription forwards the bound
 * witch service, player and boolean, plus the subscriber, to a static handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyWitchServiceImp$$Lambda$1 implements Observable.OnSubscribe {
    private final GameActivity.MyWitchServiceImp serviceImp;
    private final Player player;
    /**
     * The boolean is fixed per instance, so the same flag reaches the handler on every
     * subscription.
     */
    private final boolean flag;

    private GameActivity$MyWitchServiceImp$$Lambda$1(GameActivity.MyWitchServiceImp myWitchServiceImp, Player player, boolean flag) {
        this.serviceImp = myWitchServiceImp;
        this.player = player;
        this.flag = flag;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, Player player, boolean flag) {
        return new GameActivity$MyWitchServiceImp$$Lambda$1(myWitchServiceImp, player, flag);
    }

    @Override
    public void call(Object subscriber) {
        // Casts the raw Object to Subscriber; any other type throws ClassCastException.
        GameActivity.MyWitchServiceImp._lambda$antidote$5(this.serviceImp, this.player, this.flag, (Subscriber) subscriber);
    }
}
