/*
 * Subscribe action that captures a MyGamePageServiceImp, a TimeBucket and an int. On each
 * subscription it forwards them, with the Subscriber, to
 * MyGamePageServiceImp._lambda$timeChange$12.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$8 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    private final TimeBucket arg$2;
    /**
     * A primitive int copied in at construction. Every subscription to the resulting Observable
     * gets this same number, whatever the caller's variable later holds.
     */
    private final int arg$3;

    private GameActivity$MyGamePageServiceImp$$Lambda$8(MyGamePageServiceImp myGamePageServiceImp, TimeBucket timeBucket, int i) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = timeBucket;
        this.arg$3 = i;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, TimeBucket timeBucket, int i) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$8(myGamePageServiceImp, timeBucket, i);
    }

    /**
     * The order is service, TimeBucket, int, then Subscriber, matching the parameter order of the
     * static target; RxJava calls this once per subscribe.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$timeChange$12(this.arg$1, this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
