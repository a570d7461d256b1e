/*
 * Supplies a CheckActionService that holds no state; checkResult forwards the boolean and Role
 * unchanged to a static handler on GameActivity.MyProphetServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameLogic.actionCallback.CheckActionService;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

final class ProphetCheckCallback implements CheckActionService {
    private ProphetCheckCallback() {}

    /**
     * With no fields to vary, one shared instance serves every caller of create().
     */
    private static final ProphetCheckCallback instance = new ProphetCheckCallback();

    public static CheckActionService create() {
        return instance;
    }

    @Override
    public void checkResult(boolean bl, Role role) {
        GameActivity.MyProphetServiceImp._lambda$null$0(bl, role);
    }
}
