/*
 * Turns a prophet service, a list and a flag into an RxJava Observable.OnSubscribe; on each
 * subscription the captured values and the subscriber go to the service's static prophet handler.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ProphetSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MyProphetServiceImp service;
    private final List list;
    private final boolean flag;

    private ProphetSubscriber(GameActivity.MyProphetServiceImp service, List list, boolean flag) {
        this.service = service;
        this.list = list;
        this.flag = flag;
    }

    public static Observable.OnSubscribe create(GameActivity.MyProphetServiceImp service, List list, boolean flag) {
        return new ProphetSubscriber(service, list, flag);
    }

    @Override
    public void call(Object o) {
        // Argument order must match the handler's signature: service, list, flag, then the
        // subscriber.
        GameActivity.MyProphetServiceImp._lambda$prophet$4(service, list, flag, (Subscriber)o);
    }
}
