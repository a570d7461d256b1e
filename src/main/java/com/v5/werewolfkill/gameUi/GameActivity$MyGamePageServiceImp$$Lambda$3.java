/*
 * Supplies the subscribe action for an RxJava 1 Observable built from a MyGamePageServiceImp and a
 * List, and delegates the work to MyGamePageServiceImp._lambda$reExecution$3.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$3 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    private final List arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$3(MyGamePageServiceImp myGamePageServiceImp, List list) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, List list) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$3(myGamePageServiceImp, list);
    }

    /**
     * RxJava calls this once per subscription with the new Subscriber. The raw Object is cast to
     * Subscriber, and the same captured List reference is passed to every subscription.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$reExecution$3(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
