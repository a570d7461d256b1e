/*
 * Action0 that dismisses the WordsDialog captured at construction when it is run.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.dialog.WordsDialog;
import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import rx.functions.Action0;

class GameActivity$MyGamePageServiceImp$2 implements Action0 {
    final MyGamePageServiceImp this$1;
    final WordsDialog val$wordsDialog;

    GameActivity$MyGamePageServiceImp$2(MyGamePageServiceImp this$1, WordsDialog wordsDialog) {
        this.this$1 = this$1;
        this.val$wordsDialog = wordsDialog;
    }

    public void call() {
        // There is no null guard here, so the dialog passed to the constructor must be non-null or
        // call() throws a NullPointerException.
        this.val$wordsDialog.dismiss();
    }
}
