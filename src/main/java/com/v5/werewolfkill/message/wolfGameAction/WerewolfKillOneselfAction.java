/*
 * Handles werewolf_kill_oneself: after the base handling, the user_seq value from the message is
 * passed to wolfExplode.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

public class WerewolfKillOneselfAction extends  GameActionMessage{
    public static final String ACTION = "werewolf_kill_oneself";
    @SerializedName("user_seq")
    int userSeq;

    @Override
    protected void copeMessage() {
        super.copeMessage();
        sysLogicService.wolfExplode(userSeq);
    }
}
