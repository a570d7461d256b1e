/*
 * Handles the outcome of a sergeant election: copeMessage turns each voted_list entry into a
 * candidate seat mapped to the seats that voted for it, adds canceled voters under key
 * SEQ_FOR_CANCEL, and passes status, sergeantUserSeq and that map to informSergeantResult. For
 * example voted_list [{4, [1, 2]}] with canceled_list [6] becomes {4: [1, 2], 0: [6]}.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lombok.Data;

@Data
public class SergeantSelectStep extends AnnounceResultAction {
    public static final String STEP = "daytime_sergeant_select";
    public static final int STATUS_RESELECT = 1;
    public static final int STATUS_SERGEANT = 2;
    public static final int STATUS_NO_SERGEANT = 3;
    /**
     * 0 and -1 act as pseudo seats for map keys, so they must not be used as real seat numbers.
     */
    public static final int SEQ_FOR_CANCEL = 0;
    public static final int SEQ_FOR_DROP = -1;

    @SerializedName("sergeant_user_seq")
    int sergeantUserSeq;
    @SerializedName(value = "voted_list")
    VoteInfo[] voteList;
    @SerializedName("canceled_list")
    Integer[] canceledList;
    @SerializedName("dropped_list")
    Integer[] droppedList;

    @Override
    public void copeMessage() {
        super.copeMessage();
        HashMap<Integer, List<Integer>> voteInfos = new HashMap<>();
        if (voteList != null && voteList.length > 0) {
            for (VoteInfo voteInfo : voteList) {
                List<Integer> voterL = new ArrayList<>();
                Integer[] voterArray = voteInfo.voterList;
                if (voterArray != null && voterArray.length > 0) {
                    for (Integer integer : voterArray) {
                        voterL.add(integer);
                    }
                }
                // A candidate listed twice keeps only its later voter list; a candidate with no
                // voters maps to an empty list.
                voteInfos.put(voteInfo.userSeq, voterL);
            }
        }
        if (canceledList != null && canceledList.length > 0)
            voteInfos.put(SEQ_FOR_CANCEL, Arrays.asList(canceledList));
        // With no service set, the parsed result is dropped without notice.
        if (sysLogicService != null) sysLogicService.informSergeantResult(status, sergeantUserSeq, voteInfos);
    }


    @Data
    class VoteInfo {
        @SerializedName("voted_user_seq")
        int userSeq;
        @SerializedName("voter_list")
        Integer[] voterList;
    }
}
