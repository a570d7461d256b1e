/*
 * Subscribe action for an RxJava 1 Observable that captures a MyGamePageServiceImp, a Player and a
 * List. It forwards them, with each new Subscriber, to MyGamePageServiceImp._lambda$readyStatus$6.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$5 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    private final Player arg$2;
    /**
     * Only the List reference is stored. If the caller changes the list after building this, later
     * subscriptions see the changed contents.
     */
    private final List arg$3;

    private GameActivity$MyGamePageServiceImp$$Lambda$5(MyGamePageServiceImp myGamePageServiceImp, Player player, List list) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = player;
        this.arg$3 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, Player player, List list) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$5(myGamePageServiceImp, player, list);
    }

    /**
     * The arguments go in this order: the service, the Player, the List, then the Subscriber,
     * matching the parameters of the static target.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$readyStatus$6(this.arg$1, this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
