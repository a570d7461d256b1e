/*
 * Supplies the subscribe action for an RxJava Observable. Each subscription forwards the bound
 * witch service, raw List and boolean, plus the subscriber, to a static handler.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyWitchServiceImp$$Lambda$2 implements Observable.OnSubscribe {
    private final GameActivity.MyWitchServiceImp serviceImp;
    /**
     * The List reference is stored as given. Changes made to that list before subscription are
     * visible to the handler.
     */
    private final List list;
    private final boolean flag;

    private GameActivity$MyWitchServiceImp$$Lambda$2(GameActivity.MyWitchServiceImp myWitchServiceImp, List list, boolean flag) {
        this.serviceImp = myWitchServiceImp;
        this.list = list;
        this.flag = flag;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MyWitchServiceImp myWitchServiceImp, List list, boolean flag) {
        return new GameActivity$MyWitchServiceImp$$Lambda$2(myWitchServiceImp, list, flag);
    }

    @Override
    public void call(Object subscriber) {
        // The cast to Subscriber throws ClassCastException for any other argument.
        GameActivity.MyWitchServiceImp._lambda$poison$11(this.serviceImp, this.list, this.flag, (Subscriber) subscriber);
    }
}
