/*
 * Adapts a WordsDialog into an Action0 whose call() passes the dialog to
 * MyGamePageServiceImp._lambda$null$8.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.dialog.WordsDialog;

import rx.functions.Action0;

final class GameActivity$MyGamePageServiceImp$$Lambda$22 implements Action0 {
    /**
     * Only the dialog is captured, with no service instance, so the target is reached through a
     * static call that receives the dialog alone.
     */
    private final WordsDialog arg$1;

    private GameActivity$MyGamePageServiceImp$$Lambda$22(WordsDialog wordsDialog) {
        this.arg$1 = wordsDialog;
    }

    public static Action0 lambdaFactory$(WordsDialog wordsDialog) {
        return new GameActivity$MyGamePageServiceImp$$Lambda$22(wordsDialog);
    }

    @Override
    public void call() {
        GameActivity.MyGamePageServiceImp._lambda$null$8(this.arg$1);
    }
}
