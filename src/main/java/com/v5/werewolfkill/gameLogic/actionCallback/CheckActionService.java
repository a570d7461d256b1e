/*
 * Callback delivering a check outcome plus the Role it found.
 */
package com.v5.werewolfkill.gameLogic.actionCallback;

import com.v5.werewolfkill.gameLogic.enumValues.Role;

public interface CheckActionService {

    void checkResult(boolean result, Role role);
}
