/*
 * Acts as an Observable.OnSubscribe that captures a MyGamePageServiceImp, a List and a boolean;
 * each call() forwards them with the subscriber to MyGamePageServiceImp._lambda$voteExecution$18.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$10 implements Observable.OnSubscribe {
    private final GameActivity.MyGamePageServiceImp arg$1;
    /**
     * Only the reference is stored, so changes made to the list after the factory runs are visible
     * when call() executes.
     */
    private final List arg$2;
    private final boolean arg$3;

    private GameActivity$MyGamePageServiceImp$$Lambda$10(GameActivity.MyGamePageServiceImp myGamePageServiceImp, List list, boolean flag) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = list;
        this.arg$3 = flag;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, List list, boolean flag) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$10(myGamePageServiceImp, list, flag);
    }

    @Override
    public void call(Object subscriber) {
        // The raw Object parameter is cast to Subscriber; the target receives service, list, flag
        // and subscriber in that order.
        GameActivity.MyGamePageServiceImp._lambda$voteExecution$18(this.arg$1, this.arg$2, this.arg$3, (Subscriber) subscriber);
    }
}
