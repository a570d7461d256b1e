/*
 * Handles werewolf_kill_over messages, which carry a killed_user_seq field; after the base
 * handling it calls informKillOver on the logic service.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WerewolfKillOverAction extends GameActionMessage {
    public static final String ACTION = "werewolf_kill_over";
    @SerializedName("killed_user_seq")
    private int killedUserSeq;

    @Override
    public void copeMessage() {
        super.copeMessage();
        sysLogicService.informKillOver();
    }
}
