/*
 * Implements IMediaCallback for a MyGamePageServiceImp: when complete() fires, the captured
 * service is passed to MyGamePageServiceImp._lambda$null$19.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.other.interfaces.IMediaCallback;

final class GameActivity$MyGamePageServiceImp$$Lambda$15 implements IMediaCallback {
    private final GameActivity.MyGamePageServiceImp arg$1;

    private GameActivity$MyGamePageServiceImp$$Lambda$15(GameActivity.MyGamePageServiceImp myGamePageServiceImp) {
        this.arg$1 = myGamePageServiceImp;
    }

    public static IMediaCallback lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$15(myGamePageServiceImp);
    }

    @Override
    public void complete() {
        // complete() carries no data, so the captured service is the only argument; this class
        // does nothing else on completion.
        GameActivity.MyGamePageServiceImp._lambda$null$19(this.arg$1);
    }
}
