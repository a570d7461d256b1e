/*
 * Handles a sergeant_candidate message: after the base handling runs, each entry in the candidate
 * array is passed to isCandidateStatus as its user_seq plus a boolean flag.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import lombok.Data;

@Data
public class SergeantCandidateAction extends GameActionMessage {
    public static final String ACTION= "sergeant_candidate";
    private CandidateInfo[] candidate;

    @Override
    public void copeMessage() {
        super.copeMessage();
        if (candidate != null) {
            for (CandidateInfo candidateInfo : candidate) {
                // The flag is true only when status is exactly 1, so 0, 2 or any other value is
                // passed as false.
                sysLogicService.isCandidateStatus(candidateInfo.user_seq, candidateInfo.status == 1);
            }
        }
    }

    @Data
    class CandidateInfo {
        int user_seq;
        int status;

    }
}
