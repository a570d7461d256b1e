/*
 * Captures a sergeant service, a flag and a list as an Observable.OnSubscribe; each subscription
 * sends them with the subscriber to the static emblemTrans handler.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SergeantEmblemSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;
    private final boolean flag;
    private final List list;

    private SergeantEmblemSubscriber(GameActivity.MySergeantServiceImp service, boolean flag, List list) {
        this.service = service;
        this.flag = flag;
        this.list = list;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service, boolean flag, List list) {
        return new SergeantEmblemSubscriber(service, flag, list);
    }

    @Override
    public void call(Object o) {
        // Parameter order is service, flag, list, subscriber, unlike SergeantVoteSubscriber, which
        // passes the list before the flag.
        GameActivity.MySergeantServiceImp._lambda$emblemTrans$20(service, flag, list, (Subscriber)o);
    }
}
