/*
 * Subscribe action that captures a MyGamePageServiceImp and a List. On each subscription it hands
 * them, with the Subscriber, to MyGamePageServiceImp._lambda$deathStatus$9.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGamePageServiceImp$$Lambda$6 implements Observable.OnSubscribe {
    private final MyGamePageServiceImp arg$1;
    /**
     * Only the reference is stored, so edits to the list made after construction are visible to
     * every later subscription.
     */
    private final List arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$6(MyGamePageServiceImp myGamePageServiceImp, List list) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, List list) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$6(myGamePageServiceImp, list);
    }

    /**
     * Called by RxJava once per subscribe; the Object parameter is cast to Subscriber before
     * delegating.
     */
    public void call(Object obj) {
        MyGamePageServiceImp._lambda$deathStatus$9(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
