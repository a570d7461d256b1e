/*
 * Handles the result of the daytime exile vote: copeMessage maps each voted seat to the seats that
 * voted for it, adds canceled voters under key SEQ_FOR_CANCEL, and passes status, killedUserSeq
 * and the map to informExecutionResult. For example voted_list [{2, [1, 5]}] and canceled_list [3]
 * become {2: [1, 5], 0: [3]}.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lombok.Data;

@Data
public class VoteExecutionStep extends AnnounceResultAction {
    public static final String STEP = "daytime_vote_execution";
    public static final int STATUS_REVOTE = 1;
    public static final int STATUS_DEATH = 2;
    public static final int STATUS_NO_DEATH = 3;
    public static final int SEQ_FOR_CANCEL = 0;

    @SerializedName("killed_user_seq")
    private int killedUserSeq;
    @SerializedName("canceled_list")
    private Integer[] canceledList;
    @SerializedName("voted_list")
    private VoteInfo[] votedList;

    @Override
    public void copeMessage() {
        super.copeMessage();
        HashMap<Integer, List<Integer>> voteInfos = new HashMap<>();
        if (votedList != null && votedList.length > 0) {
            for (VoteInfo voteInfo : votedList) {
                // Each voter list is a fixed-size view of the parsed array; a seat listed twice
                // keeps its later list.
                voteInfos.put(voteInfo.votedUserSeq, Arrays.asList(voteInfo.voterList));
            }
        }
        if (canceledList != null && canceledList.length > 0)
            voteInfos.put(SEQ_FOR_CANCEL, Arrays.asList(canceledList));
        // killedUserSeq is passed with every status, including revote and no-death.
        sysLogicService.informExecutionResult(status, killedUserSeq, voteInfos);
    }


    @Data
    class VoteInfo {
        @SerializedName("voted_user_seq")
        int votedUserSeq;
        @SerializedName("voter_list")
        Integer[] voterList;
    }

}
