/*
 * Subscribe action that captures a MyGuardServiceImp, a List and a boolean flag. Each subscription
 * forwards them, with the Subscriber, to MyGuardServiceImp._lambda$guard$5.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyGuardServiceImp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class GameActivity$MyGuardServiceImp$$Lambda$1 implements Observable.OnSubscribe {
    private final MyGuardServiceImp arg$1;
    private final List arg$2;
    /**
     * A primitive boolean copied in at construction, so every subscription sees the same flag
     * value.
     */
    private final boolean arg$3;

    private GameActivity$MyGuardServiceImp$$Lambda$1(MyGuardServiceImp myGuardServiceImp, List list, boolean z) {
        this.arg$1 = myGuardServiceImp;
        this.arg$2 = list;
        this.arg$3 = z;
    }

    public static Observable.OnSubscribe lambdaFactory$(MyGuardServiceImp myGuardServiceImp, List list, boolean z) {
        return new GameActivity$MyGuardServiceImp$$Lambda$1(myGuardServiceImp, list, z);
    }

    /**
     * The order is service, List, boolean, then the Subscriber cast from the raw Object parameter.
     */
    public void call(Object obj) {
        MyGuardServiceImp._lambda$guard$5(this.arg$1, this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
