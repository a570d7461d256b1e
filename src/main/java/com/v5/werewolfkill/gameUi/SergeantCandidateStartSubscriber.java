/*
 * Provides an Observable.OnSubscribe that captures just a sergeant service and, for each
 * subscriber, calls the static candidateStart handler with the service and that subscriber.
 */
package com.v5.werewolfkill.gameUi;

import rx.Observable;
import rx.Subscriber;

final class SergeantCandidateStartSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;

    private SergeantCandidateStartSubscriber(GameActivity.MySergeantServiceImp service) {
        this.service = service;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service) {
        return new SergeantCandidateStartSubscriber(service);
    }

    @Override
    public void call(Object o) {
        GameActivity.MySergeantServiceImp._lambda$candidateStart$11(service, (Subscriber)o);
    }
}
