/*
 * Subscribe action that captures a MyGamePageServiceImp and a single Player. It forwards them,
 * with each new Subscriber, to MyGamePageServiceImp._lambda$deathFired$10.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$7 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    /**
     * The Player is fixed when the factory runs, so re-subscribing to the same Observable reuses
     * the same Player.
     */
    private final Player arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$7(MyGamePageServiceImp myGamePageServiceImp, Player player) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = player;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, Player player) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$7(myGamePageServiceImp, player);
    }

    /**
     * RxJava invokes this for each subscription; the Object is cast to Subscriber and passed last,
     * after the service and the Player.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$deathFired$10(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
