/*
 * Supplies the subscribe action for an RxJava Observable. Each subscription passes the bound wolf
 * service and the new subscriber to a static handler.
 */
package com.v5.werewolfkill.gameUi;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyWolfServiceImp$$Lambda$1 implements Observable.OnSubscribe {
    private final GameActivity.MyWolfServiceImp serviceImp;

    private GameActivity$MyWolfServiceImp$$Lambda$1(GameActivity.MyWolfServiceImp myWolfServiceImp) {
        this.serviceImp = myWolfServiceImp;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyWolfServiceImp myWolfServiceImp) {
        return new GameActivity$MyWolfServiceImp$$Lambda$1(myWolfServiceImp);
    }

    @Override
    public void call(Object subscriber) {
        // Casting the raw Object to Subscriber throws ClassCastException for any other argument
        // type.
        GameActivity.MyWolfServiceImp._lambda$killOver$0(this.serviceImp, (Subscriber) subscriber);
    }
}
