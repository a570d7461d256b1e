/*
 * Subscribe action that captures a MyGamePageServiceImp, a Winner and a List. Each subscription
 * forwards them, with the Subscriber, to MyGamePageServiceImp._lambda$gameOver$14.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Winner;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$9 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    private final Winner arg$2;
    /**
     * Holds the caller's List reference, not a snapshot, so later changes to that list reach every
     * subsequent subscription.
     */
    private final List arg$3;

    private GameActivity$MyGamePageServiceImp$$Lambda$9(MyGamePageServiceImp myGamePageServiceImp, Winner winner, List list) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = winner;
        this.arg$3 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, Winner winner, List list) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$9(myGamePageServiceImp, winner, list);
    }

    /**
     * The Object argument is cast to Subscriber. The call order is service, Winner, List, then
     * Subscriber, as the static target expects.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$gameOver$14(this.arg$1, this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
