/*
 * Action0 that hides the enclosing activity's infoWordsDialog, reached through this$1.this$0, when
 * that dialog is set.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.GameActivity.MyGamePageServiceImp;

import rx.functions.Action0;

class GameActivity$MyGamePageServiceImp$3 implements Action0 {
    final MyGamePageServiceImp this$1;

    GameActivity$MyGamePageServiceImp$3(MyGamePageServiceImp this$1) {
        this.this$1 = this$1;
    }

    public void call() {
        // The field is read when call() runs, not captured earlier. hide() only makes the dialog
        // invisible, unlike dismiss().
        if (this.this$1.this$0.infoWordsDialog != null) {
            this.this$1.this$0.infoWordsDialog.hide();
        }
    }
}
