/*
 * Captures a sergeant service and a flag as an Observable.OnSubscribe; each subscriber triggers
 * the static speakOrder handler with the service, the flag and itself.
 */
package com.v5.werewolfkill.gameUi;

import rx.Observable;
import rx.Subscriber;

final class SergeantSpeakOrderSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;
    private final boolean flag;

    private SergeantSpeakOrderSubscriber(GameActivity.MySergeantServiceImp service, boolean flag) {
        this.service = service;
        this.flag = flag;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service, boolean flag) {
        return new SergeantSpeakOrderSubscriber(service, flag);
    }

    @Override
    public void call(Object o) {
        // Subscribing again repeats the handler call with the same flag; nothing here caches an
        // earlier result.
        GameActivity.MySergeantServiceImp._lambda$speakOrder$14(service, flag, (Subscriber)o);
    }
}
