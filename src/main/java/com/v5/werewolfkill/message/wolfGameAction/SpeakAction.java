/*
 * Handles a speak message whose speak_order array holds entries with a user_seq, a going value and
 * a during value. After the base handling runs, each entry is passed in array order to
 * goingStatus.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SpeakAction extends GameActionMessage {
    public static final String ACTION = "speak";
    @SerializedName("speak_order")
    private SpeakInfo[] speakOrder;

    @Override
    public void copeMessage() {
        super.copeMessage();
        // The three named steps all fall through to default, so every step runs the same loop.
        switch (step) {
            case "daytime_sergeant_select":
            case "daytime_announce_death":
            case "daytime_vote_execution":
            default:
                for (SpeakInfo speakInfo : speakOrder) {
                    sysLogicService.goingStatus(speakInfo.userSeq, speakInfo.going, speakInfo.during);
                }
                break;
        }
    }

    @Data
    class SpeakInfo {
        String going;
        @SerializedName("user_seq")
        int userSeq;
        int during;
    }
}
