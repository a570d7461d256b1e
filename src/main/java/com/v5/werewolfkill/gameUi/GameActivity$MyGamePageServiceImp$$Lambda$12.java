/*
 * Acts as an Observable.OnSubscribe that captures only a MyGamePageServiceImp and, on each call(),
 * passes it with the subscriber to MyGamePageServiceImp._lambda$noDeath$21.
 */
package com.v5.werewolfkill.gameUi;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$12 implements Observable.OnSubscribe {
    private final GameActivity.MyGamePageServiceImp arg$1;

    private GameActivity$MyGamePageServiceImp$$Lambda$12(GameActivity.MyGamePageServiceImp myGamePageServiceImp) {
        this.arg$1 = myGamePageServiceImp;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$12(myGamePageServiceImp);
    }

    @Override
    public void call(Object subscriber) {
        // The raw Object argument is cast to Subscriber before forwarding; a value of any other
        // type would throw ClassCastException.
        GameActivity.MyGamePageServiceImp._lambda$noDeath$21(this.arg$1, (Subscriber) subscriber);
    }
}
