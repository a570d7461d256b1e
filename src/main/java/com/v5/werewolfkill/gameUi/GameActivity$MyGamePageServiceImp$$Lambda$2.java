/*
 * Acts as an Observable.OnSubscribe that captures a MyGamePageServiceImp, an int and a boolean;
 * each call() forwards them with the subscriber to MyGamePageServiceImp._lambda$online$2.
 */
package com.v5.werewolfkill.gameUi;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$2 implements Observable.OnSubscribe {
    private final GameActivity.MyGamePageServiceImp arg$1;
    private final int arg$2;
    /**
     * The int and the boolean are primitives copied at creation, so later changes to the caller's
     * variables do not reach this object.
     */
    private final boolean arg$3;

    private GameActivity$MyGamePageServiceImp$$Lambda$2(GameActivity.MyGamePageServiceImp myGamePageServiceImp, int value, boolean flag) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = value;
        this.arg$3 = flag;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, int value, boolean flag) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$2(myGamePageServiceImp, value, flag);
    }

    @Override
    public void call(Object subscriber) {
        // The raw Object parameter is cast to Subscriber; arguments go to the target as service,
        // int, flag, subscriber.
        GameActivity.MyGamePageServiceImp._lambda$online$2(this.arg$1, this.arg$2, this.arg$3, (Subscriber) subscriber);
    }
}
