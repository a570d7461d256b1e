/*
 * Captures a sergeant service and one Player as an Observable.OnSubscribe; each subscription
 * passes them and the subscriber to the static sergeant handler on
 * GameActivity.MySergeantServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;
import rx.Subscriber;

final class SergeantSergeantSubscriber implements Observable.OnSubscribe {
    private final GameActivity.MySergeantServiceImp service;
    /**
     * Fixed at creation, so every subscription to the same Observable reaches the handler with
     * this same player.
     */
    private final Player player;

    private SergeantSergeantSubscriber(GameActivity.MySergeantServiceImp service, Player player) {
        this.service = service;
        this.player = player;
    }

    public static Observable.OnSubscribe create(GameActivity.MySergeantServiceImp service, Player player) {
        return new SergeantSergeantSubscriber(service, player);
    }

    @Override
    public void call(Object o) {
        GameActivity.MySergeantServiceImp._lambda$sergeant$2(service, player, (Subscriber)o);
    }
}
