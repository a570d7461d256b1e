/*
 * Action0 that captures only a MyGuardServiceImp and, when run, passes it to the static
 * MyGuardServiceImp._lambda$null$1.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyGuardServiceImp;

import rx.functions.Action0;

final class GameActivity$MyGuardServiceImp$$Lambda$3 implements Action0 {
    private final MyGuardServiceImp arg$1;

    private GameActivity$MyGuardServiceImp$$Lambda$3(MyGuardServiceImp myGuardServiceImp) {
        this.arg$1 = myGuardServiceImp;
    }

    public static Action0 lambdaFactory$(MyGuardServiceImp myGuardServiceImp) {
        // Allocates a new wrapper on every call, unlike the shared-instance ActionService, because
        // it must hold the service reference.
        return new GameActivity$MyGuardServiceImp$$Lambda$3(myGuardServiceImp);
    }

    public void call() {
        MyGuardServiceImp._lambda$null$1(this.arg$1);
    }
}
