/*
 * Adapts a GameActivity.MyMessageServiceImp and a message string into an RxJava
 * Observable.OnSubscribe, so each subscription forwards both captured values plus the new
 * subscriber to the service's static message handler.
 */
package com.v5.werewolfkill.gameUi;

import rx.Observable;
import rx.Subscriber;

final class MyMessageSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MyMessageServiceImp service;
    private final String message;

    private MyMessageSubscriber(GameActivity.MyMessageServiceImp service, String message) {
        this.service = service;
        this.message = message;
    }

    public static Observable.OnSubscribe create(GameActivity.MyMessageServiceImp service, String message) {
        return new MyMessageSubscriber(service, message);
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe hands over Object, so the cast is needed; anything but a Subscriber
        // throws ClassCastException here.
        GameActivity.MyMessageServiceImp._lambda$message$0(service, message, (Subscriber)o);
    }
}
