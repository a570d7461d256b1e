/*
 * Handles wolf_killed_person: reads wolf_user_seq and killed_user_seq, then after the base
 * handling passes both to killAimStatus in that order. Gson leaves either int at 0 if its key is
 * absent.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WolfKilledPersonAction extends GameActionMessage {
    public static final String ACTION= "wolf_killed_person";
    @SerializedName("wolf_user_seq")
    private int wolfUserSeq;
    @SerializedName("killed_user_seq")
    private int killedUserSeq;

    @Override
    public void copeMessage() {
        super.copeMessage();
        sysLogicService.killAimStatus(wolfUserSeq, killedUserSeq);
    }
}
