/*
 * Adapts a MyGamePageServiceImp and a Player into an IMediaCallback. The static factory captures
 * both values, and complete() passes them on to the static MyGamePageServiceImp._lambda$null$4.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;
import com.v5.werewolfkill.other.interfaces.IMediaCallback;

final class GameActivity$MyGamePageServiceImp$$Lambda$23 implements IMediaCallback {
    /**
     * Both fields are set once, in the constructor, and are not checked for null, so the target
     * method receives exactly what the factory was given.
     */
    private final MyGamePageServiceImp arg$1;
    private final Player arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$23(MyGamePageServiceImp myGamePageServiceImp, Player player) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = player;
    }

    /**
     * Builds a new instance on every call, so two callbacks made from equal arguments are still
     * distinct objects.
     */
    public static IMediaCallback lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, Player player) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$23(myGamePageServiceImp, player);
    }

    public void complete() {
        MyGamePageServiceImp._lambda$null$4(this.arg$1, this.arg$2);
    }
}
