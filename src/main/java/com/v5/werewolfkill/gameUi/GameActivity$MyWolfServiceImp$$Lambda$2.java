/*
 * Supplies the subscribe action for an RxJava Observable. Each subscription forwards the bound
 * wolf service, two raw Lists and a boolean, plus the subscriber, to a static handler.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyWolfServiceImp$$Lambda$2 implements Observable.OnSubscribe {
    private final GameActivity.MyWolfServiceImp serviceImp;
    /**
     * The two List references are stored as given, not copied. Changes made to them before
     * subscription are visible to the handler.
     */
    private final List firstList;
    private final List secondList;
    private final boolean flag;

    private GameActivity$MyWolfServiceImp$$Lambda$2(GameActivity.MyWolfServiceImp myWolfServiceImp, List firstList, List secondList, boolean flag) {
        this.serviceImp = myWolfServiceImp;
        this.firstList = firstList;
        this.secondList = secondList;
        this.flag = flag;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyWolfServiceImp myWolfServiceImp, List firstList, List secondList, boolean flag) {
        return new GameActivity$MyWolfServiceImp$$Lambda$2(myWolfServiceImp, firstList, secondList, flag);
    }

    @Override
    public void call(Object subscriber) {
        // The argument order is service, first list, second list, flag, subscriber. Swapping the
        // lists at the factory would still compile but would swap them in the handler.
        GameActivity.MyWolfServiceImp._lambda$kill$5(this.serviceImp, this.firstList, this.secondList, this.flag, (Subscriber) subscriber);
    }
}
