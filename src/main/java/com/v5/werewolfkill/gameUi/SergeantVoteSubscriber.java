/*
 * Captures a sergeant service, a list and a flag as an Observable.OnSubscribe; each subscriber
 * triggers the static voteSergeant handler with all three and itself.
 */
package com.v5.werewolfkill.gameUi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SergeantVoteSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;
    private final List list;
    private final boolean flag;

    private SergeantVoteSubscriber(GameActivity.MySergeantServiceImp service, List list, boolean flag) {
        this.service = service;
        this.list = list;
        this.flag = flag;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service, List list, boolean flag) {
        return new SergeantVoteSubscriber(service, list, flag);
    }

    @Override
    public void call(Object o) {
        // Order is service, list, flag, subscriber; SergeantEmblemSubscriber takes the flag before
        // the list, so the two factories are not interchangeable.
        GameActivity.MySergeantServiceImp._lambda$voteSergeant$6(service, list, flag, (Subscriber)o);
    }
}
