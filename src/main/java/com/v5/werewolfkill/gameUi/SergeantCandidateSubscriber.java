/*
 * Captures a sergeant service and a list as an Observable.OnSubscribe; every subscription replays
 * both to the static candidate handler along with the new subscriber.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SergeantCandidateSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;
    /**
     * Stored by reference, so changes the creator makes to the list after create() are seen by
     * later subscriptions.
     */
    private final List list;

    private SergeantCandidateSubscriber(GameActivity.MySergeantServiceImp service, List list) {
        this.service = service;
        this.list = list;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service, List list) {
        return new SergeantCandidateSubscriber(service, list);
    }

    @Override
    public void call(Object o) {
        GameActivity.MySergeantServiceImp._lambda$candidate$7(service, list, (Subscriber)o);
    }
}
