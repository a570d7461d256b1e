/*
 * Action0 that captures a MyHunterServiceImp and, when run, passes it to the static
 * MyHunterServiceImp._lambda$null$0.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyHunterServiceImp;

import rx.functions.Action0;

final class GameActivity$MyHunterServiceImp$$Lambda$2 implements Action0 {
    private final MyHunterServiceImp arg$1;

    private GameActivity$MyHunterServiceImp$$Lambda$2(MyHunterServiceImp myHunterServiceImp) {
        this.arg$1 = myHunterServiceImp;
    }

    public static Action0 lambdaFactory$(MyHunterServiceImp myHunterServiceImp) {
        // Returns a fresh instance on each call, since the service reference must be held per
        // callback.
        return new GameActivity$MyHunterServiceImp$$Lambda$2(myHunterServiceImp);
    }

    public void call() {
        MyHunterServiceImp._lambda$null$0(this.arg$1);
    }
}
