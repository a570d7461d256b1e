/*
 * Supplies the subscribe action for an RxJava Observable. Each subscription forwards the bound
 * speak service and player, plus the new subscriber, to a static handler.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MySpeakServiceImp$$Lambda$2 implements Observable.OnSubscribe {
    private final GameActivity.MySpeakServiceImp serviceImp;
    private final Player player;

    private GameActivity$MySpeakServiceImp$$Lambda$2(GameActivity.MySpeakServiceImp mySpeakServiceImp, Player player) {
        this.serviceImp = mySpeakServiceImp;
        this.player = player;
    }

    public static Observable.OnSubscribe lambdaFactory$(GameActivity.MySpeakServiceImp mySpeakServiceImp, Player player) {
        return new GameActivity$MySpeakServiceImp$$Lambda$2(mySpeakServiceImp, player);
    }

    @Override
    public void call(Object subscriber) {
        // The cast to Subscriber throws ClassCastException for any other argument type. The
        // subscriber comes last, after service and player.
        GameActivity.MySpeakServiceImp._lambda$prepareSpeak$3(this.serviceImp, this.player, (Subscriber) subscriber);
    }
}
