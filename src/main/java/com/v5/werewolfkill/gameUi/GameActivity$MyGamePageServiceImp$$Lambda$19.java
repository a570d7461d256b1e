/*
 * Implements GameResultDialog.GameResultCallback for a MyGamePageServiceImp and one
 * GameResultDialog; each click(Aim) passes the service, the dialog and the chosen Aim to
 * MyGamePageServiceImp._lambda$null$13.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.views.gameResult.GameResultDialog;

final class GameActivity$MyGamePageServiceImp$$Lambda$19 implements GameResultDialog.GameResultCallback {
    private final GameActivity.MyGamePageServiceImp arg$1;
    /**
     * The dialog is captured alongside the service, so the handler receives the exact dialog
     * instance that reported the click.
     */
    private final GameResultDialog arg$2;

    private GameActivity$MyGamePageServiceImp$$Lambda$19(GameActivity.MyGamePageServiceImp myGamePageServiceImp, GameResultDialog gameResultDialog) {
        this.arg$1 = myGamePageServiceImp;
        this.arg$2 = gameResultDialog;
    }

    public static GameResultDialog.GameResultCallback lambdaFactory$(GameActivity.MyGamePageServiceImp myGamePageServiceImp, GameResultDialog gameResultDialog) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$19(myGamePageServiceImp, gameResultDialog);
    }

    @Override
    public void click(GameResultDialog.Aim aim) {
        // The Aim value is forwarded unchanged, after the service and the dialog.
        GameActivity.MyGamePageServiceImp._lambda$null$13(this.arg$1, this.arg$2, aim);
    }
}
