/*
 * Wraps only a BooleanWindow in an RxJava Action0; running the action hands that window to the
 * static _lambda$null$8 handler, with no service reference captured.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.window.BooleanWindow;

import rx.functions.Action0;

final class SergeantBooleanWindowAction implements Action0 {
    private final BooleanWindow window;

    private SergeantBooleanWindowAction(BooleanWindow window) {
        this.window = window;
    }

    public static Action0 create(BooleanWindow window) {
        return new SergeantBooleanWindowAction(window);
    }

    @Override
    public void call() {
        GameActivity.MySergeantServiceImp._lambda$null$8(window);
    }
}
