/*
 * Subscribe action that captures a MyGamePageServiceImp, a Player and a boolean flag. Each
 * subscription forwards all three, with its Subscriber, to MyGamePageServiceImp._lambda$explode$5.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$4 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    private final Player arg$2;
    /**
     * A primitive boolean, so it cannot be null; its value is copied in at construction and stays
     * fixed for every later subscription.
     */
    private final boolean arg$3;

    private GameActivity$MyGamePageServiceImp$$Lambda$4(MyGamePageServiceImp myGamePageServiceImp, Player player, boolean z) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = player;
        this.arg$3 = z;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, Player player, boolean z) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$4(myGamePageServiceImp, player, z);
    }

    /**
     * Runs once for each subscriber. The cast holds because RxJava passes a Subscriber to an
     * Observable.OnSubscribe.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$explode$5(this.arg$1, this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
