/*
 * Supplies the subscribe action for an RxJava Observable. Each time the Observable is subscribed,
 * the bound speak service, player and int are forwarded to a static handler together with that
 * subscriber.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MySpeakServiceImp$$Lambda$1 implements Observable.OnSubscribe {
    private final GameActivity.MySpeakServiceImp serviceImp;
    private final Player player;
    /**
     * The int is passed through unchanged as the handler's third argument.
     */
    private final int number;

    private GameActivity$MySpeakServiceImp$$Lambda$1(GameActivity.MySpeakServiceImp mySpeakServiceImp, Player player, int number) {
        this.serviceImp = mySpeakServiceImp;
        this.player = player;
        this.number = number;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MySpeakServiceImp mySpeakServiceImp, Player player, int number) {
        return new GameActivity$MySpeakServiceImp$$Lambda$1(mySpeakServiceImp, player, number);
    }

    @Override
    public void call(Object subscriber) {
        // The raw Object is cast to Subscriber, so passing anything else throws ClassCastException
        // before the handler runs.
        GameActivity.MySpeakServiceImp._lambda$currentSpeak$1(this.serviceImp, this.player, this.number, (Subscriber) subscriber);
    }
}
