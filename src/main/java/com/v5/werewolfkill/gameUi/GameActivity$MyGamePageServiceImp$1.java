/*
 * Action0 that dismisses a captured WordsDialog when run, and skips the call when the dialog
 * reference is null.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.dialog.WordsDialog;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import rx.functions.Action0;

class GameActivity$MyGamePageServiceImp$1 implements Action0 {
    final MyGamePageServiceImp this$1;
    final WordsDialog val$wordsDialog;

    GameActivity$MyGamePageServiceImp$1(MyGamePageServiceImp this$1, WordsDialog wordsDialog) {
        this.this$1 = this$1;
        this.val$wordsDialog = wordsDialog;
    }

    public void call() {
        // Because of the null check, a callback built without a dialog does nothing instead of
        // throwing a NullPointerException.
        if (this.val$wordsDialog != null) {
            this.val$wordsDialog.dismiss();
        }
    }
}
