/*
 * Implements IMediaCallback for a MyGamePageServiceImp and a TimeBucket; complete() passes both to
 * MyGamePageServiceImp._lambda$null$11.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.other.interfaces.IMediaCallback;

final class GameActivity$MyGamePageServiceImp$$Lambda$20 implements IMediaCallback {
    private final GameActivity.MyGamePageServiceImp arg$1;
    /**
     * The TimeBucket is bound when the factory runs, so the completion handler sees the value
     * chosen at that point, not a later one.
     */
    private final TimeBucket arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$20(GameActivity.MyGamePageServiceImp myGamePageServiceImp, TimeBucket timeBucket) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = timeBucket;
    }

    public static IMediaCallback lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, TimeBucket timeBucket) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$20(myGamePageServiceImp, timeBucket);
    }

    @Override
    public void complete() {
        // complete() carries no data of its own; the service and the time bucket are the only
        // inputs forwarded.
        GameActivity.MyGamePageServiceImp._lambda$null$11(this.arg$1, this.arg$2);
    }
}
