/*
 * Supplies the subscribe-time body of an RxJava Observable: it captures a MyGamePageServiceImp and
 * a Player, and whenever call() runs it passes both, plus the subscriber, to
 * MyGamePageServiceImp._lambda$startGame$1.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$1 implements Observable.OnSubscribe {
    private final GameActivity.MyGamePageServiceImp arg$1;
    /**
     * The Player is bound when the factory runs, so every subscription works with that same
     * player.
     */
    private final Player arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$1(GameActivity.MyGamePageServiceImp myGamePageServiceImp, Player player) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = player;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, Player player) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$1(myGamePageServiceImp, player);
    }

    @Override
    public void call(Object subscriber) {
        // OnSubscribe is used here in raw form, so the argument arrives as Object and is cast to
        // Subscriber; an argument of any other type would throw ClassCastException.
        GameActivity.MyGamePageServiceImp._lambda$startGame$1(this.arg$1, this.arg$2, (Subscriber) subscriber);
    }
}
