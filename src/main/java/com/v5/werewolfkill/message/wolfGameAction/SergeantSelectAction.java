/*
 * Handles sergeant_select: it carries no fields, and after the base handling it calls
 * informCandidate.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import lombok.Data;

@Data
public class SergeantSelectAction  extends GameActionMessage{
    public static final String ACTION= "sergeant_select";

    @Override
    public void copeMessage() {
        super.copeMessage();
        sysLogicService.informCandidate();
    }
}
