/*
 * Turns a sergeant service and a SingleChooseWindow into an Android View.OnClickListener; each
 * click passes both captured objects and the clicked View to the static _lambda$null$4 handler.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

final class SergeantClickListener implements View.OnClickListener {
    private final GameActivity.MySergeantServiceImp service;
    private final SingleChooseWindow window;

    private SergeantClickListener(GameActivity.MySergeantServiceImp service, SingleChooseWindow window) {
        this.service = service;
        this.window = window;
    }

    public static View.OnClickListener create(GameActivity.MySergeantServiceImp service, SingleChooseWindow window) {
        return new SergeantClickListener(service, window);
    }

    @Override
    public void onClick(View view) {
        // The View comes from Android on every click, while service and window stay fixed for this
        // listener's whole life.
        GameActivity.MySergeantServiceImp._lambda$null$4(service, window, view);
    }
}
