/*
 * Handles witch_poison: it carries no fields, and after the base handling it calls informPoison on
 * the logic service.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import lombok.Data;

@Data
public class WitchPoisonAction extends GameActionMessage {
    public static final String ACTION= "witch_poison";

    @Override
    public void copeMessage() {
        super.copeMessage();
        sysLogicService.informPoison();
    }
}
