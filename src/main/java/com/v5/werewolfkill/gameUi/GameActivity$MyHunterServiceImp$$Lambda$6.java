/*
 * Action0 that captures a MyHunterServiceImp and, when run, passes it to the static
 * MyHunterServiceImp._lambda$null$1.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyHunterServiceImp;

import rx.functions.Action0;

final class GameActivity$MyHunterServiceImp$$Lambda$6 implements Action0 {
    private final MyHunterServiceImp arg$1;

    private GameActivity$MyHunterServiceImp$$Lambda$6(MyHunterServiceImp myHunterServiceImp) {
        this.arg$1 = myHunterServiceImp;
    }

    public static Action0 lambdaFactory$(MyHunterServiceImp myHunterServiceImp) {
        // Makes a new instance on every call, so each Action0 holds its own reference to the given
        // service.
        return new GameActivity$MyHunterServiceImp$$Lambda$6(myHunterServiceImp);
    }

    public void call() {
        MyHunterServiceImp._lambda$null$1(this.arg$1);
    }
}
