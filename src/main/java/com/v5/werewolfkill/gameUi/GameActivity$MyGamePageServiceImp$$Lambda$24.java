/*
 * Turns a MyGamePageServiceImp and a Role into a View.OnClickListener. Each click forwards the
 * pair, plus the clicked View, to MyGamePageServiceImp._lambda$null$0.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

final class GameActivity$MyGamePageServiceImp$$Lambda$24 implements View.OnClickListener {
    private final MyGamePageServiceImp arg$1;
    private final Role arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$24(MyGamePageServiceImp myGamePageServiceImp, Role role) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = role;
    }

    public static View.OnClickListener lambdaFactory$(MyGamePageServiceImp myGamePageServiceImp, Role role) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$24(myGamePageServiceImp, role);
    }

    /**
     * The View is handed on unchanged, so the target sees which view was tapped alongside the Role
     * captured when the listener was made.
     */
    public void onClick(View view) {
        MyGamePageServiceImp._lambda$null$0(this.arg$1, this.arg$2, view);
    }
}
