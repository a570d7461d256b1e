/*
 * Handles witch_antidote: reads killed_user_seq from the message and, after the base handling,
 * passes that value to informAnidote on the logic service.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WitchAntidoteAction extends GameActionMessage {
    public static final String ACTION = "witch_antidote";
    @SerializedName("killed_user_seq")
    private int killedUserSeq;

    @Override
    public void copeMessage() {
        super.copeMessage();
        sysLogicService.informAnidote(killedUserSeq);
    }
}
