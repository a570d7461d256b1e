/*
 * Builds an Observable.OnSubscribe from a sergeant service and a list; every subscriber triggers
 * the static reSergeant handler with both captured values and itself.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SergeantReSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;
    private final List list;

    private SergeantReSubscriber(GameActivity.MySergeantServiceImp service, List list) {
        this.service = service;
        this.list = list;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service, List list) {
        return new SergeantReSubscriber(service, list);
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe hands over Object, so the cast is needed; anything but a Subscriber
        // throws ClassCastException here.
        GameActivity.MySergeantServiceImp._lambda$reSergeant$0(service, list, (Subscriber)o);
    }
}
