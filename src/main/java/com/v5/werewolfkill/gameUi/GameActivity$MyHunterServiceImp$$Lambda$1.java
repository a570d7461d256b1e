/*
 * Subscribe action that captures a MyHunterServiceImp and a List. On each subscription it forwards
 * both, with the Subscriber, to MyHunterServiceImp._lambda$informFire$5.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyHunterServiceImp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyHunterServiceImp$$Lambda$1 implements Observable.OnSubscribe {
    private final MyHunterServiceImp arg$1;
    /**
     * Only the reference is kept, so list changes made after construction show up in later
     * subscriptions.
     */
    private final List arg$2;

    private GameActivity$MyHunterServiceImp$$Lambda$1(MyHunterServiceImp myHunterServiceImp, List list) {
        this.arg$1 = myHunterServiceImp;
        this.arg$2 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyHunterServiceImp myHunterServiceImp, List list) {
        return new GameActivity$MyHunterServiceImp$$Lambda$1(myHunterServiceImp, list);
    }

    /**
     * RxJava calls this once per subscribe; the Object is cast to Subscriber and passed last.
     */
    public void call(Object obj) {
        MyHunterServiceImp._lambda$informFire$5(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
