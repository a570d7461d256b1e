/*
 * Implements KillActionService by forwarding each killAimInfo call to a static method on
 * GameActivity.MyWolfServiceImp. The call passes the skip flag and the aim list, together with the
 * MyWolfServiceImp and SingleChooseWindow bound at creation.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.KillActionService;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;

import java.util.List;

final class KillAimAction implements KillActionService {

    private final GameActivity.MyWolfServiceImp imp;
    private final SingleChooseWindow window;

    /**
     * Private, so instances come only from create.
     */
    private KillAimAction(GameActivity.MyWolfServiceImp imp, SingleChooseWindow window) {
        this.imp = imp;
        this.window = window;
    }

    public static KillActionService create(GameActivity.MyWolfServiceImp imp, SingleChooseWindow window) {
        return new KillAimAction(imp, window);
    }

    @Override
    public void killAimInfo(boolean canSkip, List aims) {
        GameActivity.MyWolfServiceImp._lambda$null$1(imp, window, canSkip, aims);
    }
}
