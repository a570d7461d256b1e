/*
 * Wraps a WordsDialog in an RxJava Action0; running it passes only that dialog to the static
 * _lambda$null$1 handler on GameActivity.MySergeantServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.dialog.WordsDialog;

import rx.functions.Action0;

final class SergeantDialogAction implements Action0 {
    private final WordsDialog dialog;

    private SergeantDialogAction(WordsDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(WordsDialog dialog) {
        return new SergeantDialogAction(dialog);
    }

    @Override
    public void call() {
        GameActivity.MySergeantServiceImp._lambda$null$1(dialog);
    }
}
