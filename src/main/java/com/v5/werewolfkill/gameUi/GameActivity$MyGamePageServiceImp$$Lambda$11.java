/*
 * Acts as an Observable.OnSubscribe holding five captured values (the service, a List, a boolean,
 * a HashMap and an int); each call() forwards them with the subscriber to
 * MyGamePageServiceImp._lambda$voteInfo$20.
 */
package com.v5.werewolfkill.gameUi;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$11 implements Observable.OnSubscribe {
    private final GameActivity.MyGamePageServiceImp arg$1;
    private final List arg$2;
    private final boolean arg$3;
    /**
     * The list and the map are stored by reference, not copied, so later changes to either are
     * seen when a subscription runs.
     */
    private final HashMap arg$4;
    private final int arg$5;

    private GameActivity$MyGamePageServiceImp$$Lambda$11(GameActivity.MyGamePageServiceImp myGamePageServiceImp, List list, boolean flag, HashMap hashMap, int value) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = list;
        this.arg$3 = flag;
        this.arg$4 = hashMap;
        this.arg$5 = value;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, List list, boolean flag, HashMap hashMap, int value) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$11(myGamePageServiceImp, list, flag, hashMap, value);
    }

    @Override
    public void call(Object subscriber) {
        // The order is fixed: service, list, flag, map, int value, then the subscriber cast from
        // Object. Swapping the boolean and the int would not compile, but swapping two references
        // of compatible types could.
        GameActivity.MyGamePageServiceImp._lambda$voteInfo$20(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (Subscriber) subscriber);
    }
}
